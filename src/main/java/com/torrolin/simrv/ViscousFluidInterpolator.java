/*
 * Maps animation progress through a curve that starts slowly and then eases exponentially toward
 * its end, with scale stretching the input first. The constructor evaluates the curve at input 1
 * to fix normalizer and offset, so that input 1 maps to 1.
 */
package com.torrolin.simrv;

import android.view.animation.Interpolator;

/**
 * Interpolator following a viscous fluid curve; {@code scale} sets how viscous it is.
 */
public class ViscousFluidInterpolator implements Interpolator {
    private final float scale;
    private final float normalizer;
    private final float offset;

    public ViscousFluidInterpolator() {
        this(8f);
    }

    public ViscousFluidInterpolator(float scale) {
        this.scale = scale;
        normalizer = 1 / evaluateCurve(1);
        // offset is whatever normalizer * evaluateCurve(1) falls short of 1, so adding it makes
        // getInterpolation(1) come out as 1.
        offset = 1 - normalizer * evaluateCurve(1);
    }

    private float evaluateCurve(float t) {
        float x = scale * t;
        if (x < 1) {
            return x - (1 - (float) Math.exp(-x));
        } else {
            return (1 - (float) Math.exp(1 - x)) * (1 - 0.36787945f) + 0.36787945f;
        }
    }

    @Override
    public float getInterpolation(float input) {
        float x = normalizer * evaluateCurve(input);
        // Input 0 gives a curve value of exactly 0. Leaving offset off when x is not positive
        // keeps that result at 0.
        if (x > 0) {
            return x + offset;
        }
        return x;
    }
}
