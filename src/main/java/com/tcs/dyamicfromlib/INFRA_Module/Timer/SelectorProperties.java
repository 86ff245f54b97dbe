package com.tcs.dyamicfromlib.INFRA_Module.Timer;

import a1.q_2;

import i2.m0_2;
import i2.s_2;

import q1.Composer;
import q1.f3_2;

/**
 * Implemented by DefaultSelectorProperties, which WheelPickerDefaults returns.
 */
public interface SelectorProperties {
    f3_2<Boolean> enabled(Composer composer, int i);

    f3_2<m0_2> shape(Composer composer, int i);

    f3_2<s_2> color(Composer composer, int i);

    f3_2<q_2> border(Composer composer, int i);
}
