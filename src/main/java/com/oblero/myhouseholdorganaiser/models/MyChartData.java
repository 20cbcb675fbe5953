package com.oblero.myhouseholdorganaiser.models;

//статистика участника: хранится под <uid>/chartData и <code>/thisWeekData/list
public class MyChartData implements Comparable<MyChartData> {

    //выполненные задания
    public long done;
    //невыполненные задания
    public long wrong;
    public String name;
    public String uid;

    //пустой конструктор для БД
    public MyChartData() {
    }

    public long getDone() {
        return done;
    }

    public long getWrong() {
        return wrong;
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    //больше выполненных заданий - больше элемент (для Collections.max)
    @Override
    public int compareTo(MyChartData data) {
        return Long.compare(done, data.done);
    }
}
