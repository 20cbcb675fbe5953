// Stand-in for MPAndroidChart's Legend: how the chart's legend entries are laid out and drawn.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    /**
     * Only two of the library's forms; it also has NONE, EMPTY, DEFAULT and LINE.
     */
    public enum LegendForm { SQUARE, CIRCLE }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    private LegendForm form = LegendForm.SQUARE;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private float formSize = 8f;
    private boolean drawInside;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public float getFormSize() {
        return formSize;
    }

    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }
}
