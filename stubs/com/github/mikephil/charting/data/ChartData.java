// Stand-in for MPAndroidChart's ChartData: the data sets a chart shows, with value text settings applied to all.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {
    protected final List<T> dataSets;

    public ChartData(List<T> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /**
     * Adds even a null set and updates no ranges; the library ignores null and recalculates its
     * minimum and maximum.
     */
    public void addDataSet(T set) {
        dataSets.add(set);
    }

    /** Entries of all data sets together. */
    public int getEntryCount() {
        int count = 0;
        for (T set : dataSets) count += set.getEntryCount();
        return count;
    }

    public void setValueTextSize(float size) {
        for (T set : dataSets) set.setValueTextSize(size);
    }

    public void setValueTextColor(int color) {
        for (T set : dataSets) set.setValueTextColor(color);
    }

    public void setValueFormatter(ValueFormatter formatter) {
        for (T set : dataSets) set.setValueFormatter(formatter);
    }
}
