/*
 * Supplies a selector's enabled flag, shape, color and border as Compose State values, each read
 * with a Composer and an int; WheelPickerDefaults returns an instance.
 */
package com.tcs.dyamicfromlib.INFRA_Module.Timer;

import androidx.compose.foundation.BorderStroke;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.Color;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public interface SelectorProperties {
    State<Boolean> enabled(Composer composer, int i);

    State<Shape> shape(Composer composer, int i);

    State<Color> color(Composer composer, int i);

    State<BorderStroke> border(Composer composer, int i);
}
