/** Stand-in for MPAndroidChart's ChartAnimator (com.github.mikephil.charting, not served by any registry here): animates the X/Y phases (0..1) the renderers scale by; a duration of 0 shows the full chart at once. */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

public class ChartAnimator {

    private final ValueAnimator.AnimatorUpdateListener mListener;
    private final ValueAnimator[] mAnimators = new ValueAnimator[2];
    private final float[] mPhases = {1f, 1f};

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    public float getPhaseX() {
        return mPhases[0];
    }

    public float getPhaseY() {
        return mPhases[1];
    }

    public void animateX(int durationMillis) {
        animate(0, durationMillis, null);
    }

    public void animateY(int durationMillis) {
        animate(1, durationMillis, null);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        animate(1, durationMillis, easing);
    }

    private void animate(int axis, int durationMillis, TimeInterpolator easing) {
        if (mAnimators[axis] != null) mAnimators[axis].cancel();
        mAnimators[axis] = null;
        mPhases[axis] = durationMillis > 0 ? 0f : 1f;
        if (durationMillis <= 0) return;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        // Without an easing, the ValueAnimator keeps Android's default accelerate-decelerate
        // interpolator, whereas MPAndroidChart's animateX and animateY without an easing run
        // linearly.
        if (easing != null) animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            mPhases[axis] = (float) a.getAnimatedValue();
            mListener.onAnimationUpdate(a);
        });
        mAnimators[axis] = animator;
        animator.start();
    }
}
