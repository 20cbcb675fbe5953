/*
 * Holds one weekday label for a single item of DayOfWeekAdapter.
 */
package com.oblero.myhouseholdorganaiser.task;

class DayOfWeek {
    String dayOfWeek;

    public DayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }
}
