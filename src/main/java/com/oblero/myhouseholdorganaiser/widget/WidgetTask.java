package com.oblero.myhouseholdorganaiser.widget;

//задача для списка виджета: сокращённое название и время
public class WidgetTask {
    String name;
    String time;

    public WidgetTask(String name, String time) {
        this.name = name;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }
}
