/*
 * A task category id with the minimum and maximum points for it. All three values are set in the
 * constructor and are only read afterwards.
 */
package com.oblero.myhouseholdorganaiser.forNewTask;

//категория задания и диапазон баллов за неё
public class Category {
    int min;
    int max;
    String id;

    public Category(int min, int max, String id) {
        this.min = min;
        this.max = max;
        this.id = id;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public String getId() {
        return id;
    }
}
