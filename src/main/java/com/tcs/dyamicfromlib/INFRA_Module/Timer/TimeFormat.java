package com.tcs.dyamicfromlib.INFRA_Module.Timer;

/**
 * To be used to set time format.
 *
 */
public enum TimeFormat {
    /**
     * Ordinals are HOUR_24 = 0 and AM_PM = 1, so reordering changes them.
     */
    HOUR_24,
    AM_PM
}
