// Stand-in for MPAndroidChart's PercentFormatter: formats a value as a percentage ("33,3 %" in a Russian locale).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import java.text.DecimalFormat;

public class PercentFormatter extends ValueFormatter {
    private final PieChart pieChart;

    public PercentFormatter(PieChart pieChart) {
        this.pieChart = pieChart;
    }

    @Override
    public String getFormattedValue(float value) {
        return new DecimalFormat("###,###,##0.0").format(value) + " %";
    }

    /** A slice shows a percentage only when its chart turns values into percentages. */
    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        return pieChart == null || pieChart.isUsePercentValuesEnabled()
                ? getFormattedValue(value) : new DecimalFormat("###,###,##0.0").format(value);
    }
}
