/** Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting, not served by any registry here): holds its settings; this stand-in draws no legend (the code hides it or leaves it empty). */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm { EMPTY, SQUARE }

    private LegendForm mForm = LegendForm.SQUARE;

    public LegendForm getForm() {
        return mForm;
    }

    public void setForm(LegendForm form) {
        mForm = form;
    }
}
