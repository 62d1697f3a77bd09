/** Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting, not served by any registry here). getPosition() is added (the real one has only getLabelPosition()) because the code uses Kotlin property syntax. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;

    public YAxis(AxisDependency axis) {
        mAxisDependency = axis;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public YAxisLabelPosition getPosition() {
        return mPosition;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    /** 10% space above and below the data. */
    @Override
    protected float getSpace() {
        return 0.1f;
    }
}
