/** Stand-in for ViewAnimator's AnimationBuilder (com.github.florent37.viewanimator, not served by any registry here). */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    private final View[] views;
    private final List<Animator> animators = new ArrayList<>();
    private long duration = 3000;

    AnimationBuilder(View[] views) {
        this.views = views;
    }

    /** Scales each view on both axes through the given values. */
    public AnimationBuilder scale(float... values) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, View.SCALE_X, values));
            animators.add(ObjectAnimator.ofFloat(view, View.SCALE_Y, values));
        }
        return this;
    }

    public AnimationBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public ViewAnimator start() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        return new ViewAnimator(set).start();
    }
}
