// Stand-in for MPAndroidChart's Chart: a view that keeps its data, description and legend and draws
// them plainly (no touch handling; animations just redraw). Sizes given in dp, as the library takes them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    /**
     * Kept but never drawn here; the library draws an enabled description's text in the bottom
     * right corner.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final float[] extraOffsets = new float[4];
    private boolean touchEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    /**
     * Only stored, since this view handles no touches; in the library this flag turns the chart's
     * touch gestures and highlighting on or off.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Baseline that centres the paint's text vertically on y. */
    protected float centred(float y) {
        return y - (paint.ascent() + paint.descent()) / 2f;
    }

    /** The legend's labels and colours, in order. */
    protected abstract void legendEntries(List<String> labels, List<Integer> colors);

    /** Draws the data inside area; area may be shrunk to make room for labels. */
    protected abstract void drawChart(Canvas canvas, RectF area);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        RectF area = new RectF(getPaddingLeft() + dp(extraOffsets[0]), getPaddingTop() + dp(extraOffsets[1]),
                getWidth() - getPaddingRight() - dp(extraOffsets[2]),
                getHeight() - getPaddingBottom() - dp(extraOffsets[3]));
        // The library shows this text only when the data is null; given data with no entries, it
        // draws an empty chart instead.
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", area.centerX(), centred(area.centerY()), paint);
            return;
        }
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        legendEntries(labels, colors);
        if (legend.isEnabled() && !labels.isEmpty()) drawLegend(canvas, area, labels, colors);
        drawChart(canvas, area);
    }

    private void drawLegend(Canvas canvas, RectF area, List<String> labels, List<Integer> colors) {
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(dp(legend.getTextSize()));
        float form = dp(legend.getFormSize());
        float gap = dp(6);
        float width = 0;
        for (String label : labels) width += form + paint.measureText(label) + 3 * gap;
        float rowHeight = Math.max(form, paint.getTextSize()) + gap;
        // A CENTER alignment counts as bottom here, whereas the library centres the legend
        // vertically for it.
        boolean top = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        Legend.LegendHorizontalAlignment align = legend.getHorizontalAlignment();
        float x = align == Legend.LegendHorizontalAlignment.LEFT ? area.left
                : align == Legend.LegendHorizontalAlignment.RIGHT ? area.right - width : area.centerX() - width / 2f;
        float y = top ? area.top + rowHeight / 2f : area.bottom - rowHeight / 2f;
        for (int i = 0; i < labels.size(); i++) {
            paint.setColor(colors.get(i));
            if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + form / 2f, y, form / 2f, paint);
            } else {
                canvas.drawRect(x, y - form / 2f, x + form, y + form / 2f, paint);
            }
            x += form + gap;
            paint.setColor(legend.getTextColor());
            canvas.drawText(labels.get(i), x, centred(y), paint);
            x += paint.measureText(labels.get(i)) + 2 * gap;
        }
        if (!legend.isDrawInsideEnabled()) {
            if (top) area.top += rowHeight;
            else area.bottom -= rowHeight;
        }
    }
}
