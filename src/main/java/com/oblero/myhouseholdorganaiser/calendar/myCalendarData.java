package com.oblero.myhouseholdorganaiser.calendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * A day counted from today (offset in days), moved forward by getNextWeekDay. Gives the parts
 * HomeFragment puts into MyCalendar: day of month, short weekday and the "dd.MM.yyyy" date.
 */
public class myCalendarData {
    private final Calendar calendar = Calendar.getInstance();

    public myCalendarData(int offset) {
        calendar.add(Calendar.DATE, offset);
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    // Short weekday in the default locale, e.g. "пн"
    public String getWeekDay() {
        return new SimpleDateFormat("EEE").format(calendar.getTime());
    }

    // Same form as task deadlines
    public String getFullDate() {
        return new SimpleDateFormat("dd.MM.yyyy").format(calendar.getTime());
    }

    public void getNextWeekDay(int days) {
        calendar.add(Calendar.DATE, days);
    }
}
