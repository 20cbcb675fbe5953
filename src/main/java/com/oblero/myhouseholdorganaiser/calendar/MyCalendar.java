/*
 * Holds one calendar entry: its day and date labels, full date string and position, plus
 * references to a RecyclerView, the home-screen binding and an Activity, all supplied through the
 * constructor. Only day, date and the RecyclerView have setters; pos, fullDate, binding and act
 * keep their constructor values.
 */
package com.oblero.myhouseholdorganaiser.calendar;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.oblero.myhouseholdorganaiser.databinding.FragmentHomeBinding;

public class MyCalendar {
    private String day;
    private String date;
    private int pos;
    private String fullDate;
    RecyclerView recyclerView;
    FragmentHomeBinding binding;
    Activity act;

    public Activity getAct() {
        return act;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Stores each argument as passed, with no copying or null checks.
     */
    public MyCalendar(String day, String date, int pos, RecyclerView recyclerView
            , String fullDate, FragmentHomeBinding binding, Activity act) {
        this.day = day;
        this.date = date;
        this.pos = pos;
        this.fullDate = fullDate;
        this.recyclerView = recyclerView;
        this.binding = binding;
        this.act = act;
    }

    public int getPos() {
        return pos;
    }

    public String getDay() {
        return day;
    }

    public String getFullDate() {
        return fullDate;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
