// Stand-in for MPAndroidChart's BarData: bar data sets, their bar width (in x units) and grouping.
package com.github.mikephil.charting.data;

import java.util.Arrays;

public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /** Width one group takes on the x axis: groupSpace + sets * (barWidth + barSpace). */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return groupSpace + dataSets.size() * (barWidth + barSpace);
    }

    /**
     * Sets the entries' x values so that entry i of every data set forms group i: the group starts
     * at fromX + i * groupWidth, and bar j of it is centred at
     * start + groupSpace / 2 + j * (barWidth + barSpace) + barSpace / 2 + barWidth / 2.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (dataSets.size() < 2) {
            throw new RuntimeException("BarData needs to hold at least 2 BarDataSets to allow grouping.");
        }
        int groups = 0;
        for (BarDataSet set : dataSets) groups = Math.max(groups, set.getEntryCount());
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        for (int i = 0; i < groups; i++) {
            float start = fromX + i * groupWidth;
            for (int j = 0; j < dataSets.size(); j++) {
                BarDataSet set = dataSets.get(j);
                if (i < set.getEntryCount()) {
                    set.getEntryForIndex(i).setX(start + groupSpace / 2f + j * (barWidth + barSpace)
                            + barSpace / 2f + barWidth / 2f);
                }
            }
        }
    }
}
