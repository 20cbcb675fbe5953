// Stand-in for MPAndroidChart's PieChart: keeps a PieData and draws its slices as arcs in their
// colours (a ring when the hole is on), the slice values through the data's formatter, and the centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    @Override
    protected void legendEntries(List<String> labels, List<Integer> colors) {
        PieDataSet set = data.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            labels.add(set.getEntryForIndex(i).getLabel());
            colors.add(set.getColor(i));
        }
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        float r = Math.min(area.width(), area.height()) / 2f;
        if (r <= 0) return;
        PieDataSet set = data.getDataSet();
        float cx = area.centerX();
        float cy = area.centerY();
        float total = 0;
        for (PieEntry e : set.getValues()) total += Math.max(0f, e.getValue());
        // With the hole on, slices are a ring over the outer half of the radius.
        float ring = drawHole ? r / 2f : r;
        float mid = drawHole ? r - ring / 2f : r;
        RectF oval = new RectF(cx - mid, cy - mid, cx + mid, cy + mid);
        paint.setStyle(drawHole ? Paint.Style.STROKE : Paint.Style.FILL);
        paint.setStrokeWidth(ring);
        float angle = 270f;
        for (int i = 0; total > 0 && i < set.getEntryCount(); i++) {
            float sweep = Math.max(0f, set.getEntryForIndex(i).getValue()) / total * 360f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, !drawHole, paint);
            angle += sweep;
        }
        paint.setStyle(Paint.Style.FILL);
        // No translucent circle is drawn around the hole, while the library by default draws one
        // slightly larger than the hole.
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, r - ring, paint);
        }

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(set.getValueTextColor());
        paint.setTextSize(dp(set.getValueTextSize()));
        float textRadius = drawHole ? mid : r * 0.6f;
        angle = 270f;
        for (int i = 0; total > 0 && i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float value = Math.max(0f, e.getValue());
            float sweep = value / total * 360f;
            if (value > 0) {
                double a = Math.toRadians(angle + sweep / 2f);
                float tx = cx + (float) (textRadius * Math.cos(a));
                float ty = cy + (float) (textRadius * Math.sin(a));
                float shown = usePercentValues ? value / total * 100f : value;
                canvas.drawText(set.getValueFormatter().getPieLabel(shown, e), tx, centred(ty), paint);
                if (drawEntryLabels && e.getLabel() != null) {
                    // The label takes the value text colour; the library draws entry labels in
                    // their own colour, white by default.
                    canvas.drawText(e.getLabel(), tx, centred(ty) + paint.getTextSize(), paint);
                }
            }
            angle += sweep;
        }

        paint.setColor(centerTextColor);
        paint.setTextSize(dp(centerTextSize));
        // Styling spans are lost and only line breaks split the text; the library lays the centre
        // text out so it wraps inside the hole.
        String[] lines = centerText.toString().split("\n");
        float lineHeight = paint.getTextSize() * 1.2f;
        float y = cy - lineHeight * (lines.length - 1) / 2f;
        for (String line : lines) {
            canvas.drawText(line, cx, centred(y), paint);
            y += lineHeight;
        }
    }
}
