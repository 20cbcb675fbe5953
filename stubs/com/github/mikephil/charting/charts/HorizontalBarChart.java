// Stand-in for MPAndroidChart's HorizontalBarChart: keeps a BarData and draws each entry as a
// horizontal bar in its data set's colour, scaled to the largest value, with the x axis labels from
// the axis formatter on the left, the value axis labels above (left axis) and below (right axis).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

public class HorizontalBarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean fitBars;
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private int maxVisibleValueCount = 100;
    private boolean pinchZoom;
    private boolean drawGridBackground;

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Stored only: the range below always adds half a bar width on each side, which the library
     * does only when this is true.
     */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /**
     * Stored only, as is the pinch zoom flag; the library fills the grid background when this is
     * true.
     */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    @Override
    protected void legendEntries(List<String> labels, List<Integer> colors) {
        for (BarDataSet set : data.getDataSets()) {
            labels.add(set.getLabel());
            colors.add(set.getColor(0));
        }
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        float barWidth = data.getBarWidth();
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0, yMax = 0;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                xMin = Math.min(xMin, e.getX() - barWidth / 2f);
                xMax = Math.max(xMax, e.getX() + barWidth / 2f);
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        // Only the x axis' set range is read; the library also applies a set minimum or maximum of
        // either y axis.
        if (!Float.isNaN(xAxis.getAxisMinimum())) xMin = xAxis.getAxisMinimum();
        if (!Float.isNaN(xAxis.getAxisMaximum())) xMax = xAxis.getAxisMaximum();
        if (xMax <= xMin) xMax = xMin + 1;
        if (yMax <= yMin) yMax = yMin + 1;
        float xSpan = xMax - xMin, ySpan = yMax - yMin;

        // X labels at whole x values; centred ones sit in the middle of the step that follows them.
        float step = Math.max(1f, (float) Math.ceil(xSpan / Math.max(1, xAxis.getLabelCount())));
        boolean centre = xAxis.isCenterAxisLabelsEnabled();
        List<Float> labelX = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (float x = (float) Math.ceil(xMin); centre ? x < xMax : x <= xMax; x += step) {
            labelX.add(centre ? x + step / 2f : x);
            labels.add(xAxis.getValueFormatter().getFormattedValue(x));
        }
        paint.setTextSize(dp(xAxis.getTextSize()));
        float labelWidth = 0;
        for (String label : labels) labelWidth = Math.max(labelWidth, paint.measureText(label));
        if (xAxis.isEnabled()) area.left += labelWidth + dp(4);
        if (axisLeft.isEnabled()) area.top += dp(axisLeft.getTextSize() + 4);
        if (axisRight.isEnabled()) area.bottom -= dp(axisRight.getTextSize() + 4);
        boolean showValues = data.getEntryCount() < maxVisibleValueCount;
        if (showValues && drawValueAboveBar) area.right -= dp(30);
        if (area.width() <= 0 || area.height() <= 0) return;

        for (BarDataSet set : data.getDataSets()) {
            paint.setTextSize(dp(set.getValueTextSize()));
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float top = area.top + (e.getX() - barWidth / 2f - xMin) / xSpan * area.height();
                float bottom = top + barWidth / xSpan * area.height();
                float zero = area.left - yMin / ySpan * area.width();
                float end = area.left + (e.getY() - yMin) / ySpan * area.width();
                if (drawBarShadow) {
                    paint.setColor(Color.argb(40, 0, 0, 0));
                    canvas.drawRect(area.left, top, area.right, bottom, paint);
                }
                paint.setColor(set.getColor(i));
                canvas.drawRect(Math.min(zero, end), top, Math.max(zero, end), bottom, paint);
                if (showValues) {
                    String text = set.getValueFormatter().getFormattedValue(e.getY());
                    paint.setColor(set.getValueTextColor());
                    paint.setTextAlign(drawValueAboveBar ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    float gap = drawValueAboveBar ? dp(4) : -dp(4);
                    canvas.drawText(text, Math.max(zero, end) + gap, centred((top + bottom) / 2f), paint);
                }
            }
        }

        // Labels always go on the left and no axis or grid lines are drawn; the library puts this
        // axis on the right for its default TOP position and draws both lines by default.
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < labels.size(); i++) {
                float y = area.top + (labelX.get(i) - xMin) / xSpan * area.height();
                canvas.drawText(labels.get(i), area.left - dp(4), centred(y), paint);
            }
        }
        for (YAxis axis : new YAxis[] {axisLeft, axisRight}) {
            if (!axis.isEnabled()) continue;
            paint.setColor(axis.getTextColor());
            paint.setTextSize(dp(axis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            float y = axis == axisLeft ? area.top - dp(4) : area.bottom + dp(axis.getTextSize() + 2);
            // Always five labels, whatever the axis' label count says.
            for (int k = 0; k <= 4; k++) {
                String text = axis.getValueFormatter().getFormattedValue(yMin + ySpan * k / 4f);
                canvas.drawText(text, area.left + area.width() * k / 4f, y, paint);
            }
        }
    }
}
