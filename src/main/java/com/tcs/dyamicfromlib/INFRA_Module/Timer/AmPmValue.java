package com.tcs.dyamicfromlib.INFRA_Module.Timer;

/**
 * AMPM time values
 */
public enum AmPmValue {
    /**
     * Declaration order gives ordinal() AM = 0 and PM = 1.
     */
    AM,PM
}
