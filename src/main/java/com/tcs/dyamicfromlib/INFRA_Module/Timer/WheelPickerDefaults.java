/*
 * Holds default selector settings for a wheel picker in a stateless singleton. Its one method
 * fills in any argument flagged in a bit mask, then wraps the four values in a
 * DefaultSelectorProperties.
 */
package com.tcs.dyamicfromlib.INFRA_Module.Timer;

import a1.q_2;

import i1.f_2;

import i2.m0_2;
import i2.p0_2;

import m1.s_2;
import m1.t_2;

import q1.Composer;

public final class WheelPickerDefaults {

    public static final int $stable = 0;

    public static final WheelPickerDefaults INSTANCE = new WheelPickerDefaults();


    private WheelPickerDefaults() {
    }


    /**
     * Bit 1 of defaultMask defaults enabled to true, bit 2 replaces the shape, bit 4 the color and
     * bit 8 the border. For example, a mask of 5 replaces enabled and color but keeps the passed
     * shape and border.
     */
    public final SelectorProperties selectorProperties_cf5BqRc(boolean enabled, m0_2 shape, long color, q_2 border, Composer composer, int changed, int defaultMask) {
        boolean resolvedEnabled;
        m0_2 resolvedShape;
        composer.e(-474168855);
        if ((defaultMask & 1) != 0) {
            resolvedEnabled = true;
        } else {
            resolvedEnabled = enabled;
        }
        if ((defaultMask & 2) != 0) {
            resolvedShape = f_2.a(16);
        } else {
            resolvedShape = shape;
        }
        if ((defaultMask & 4) != 0) {
            color = i2.s_2.b(((s_2) composer.n(t_2.a_5)).c(), 0.2f);
        }
        if ((defaultMask & 8) != 0) {
            border = new q_2(1, new p0_2(((s_2) composer.n(t_2.a_5)).c()));
        }
        DefaultSelectorProperties defaultSelectorProperties = new DefaultSelectorProperties(resolvedEnabled, resolvedShape, color, border, null);
        composer.G();
        return defaultSelectorProperties;
    }
}
