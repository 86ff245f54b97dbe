/*
 * Declares no fields, so Gson reading JSON into it keeps no values.
 */
package com.ap.imms.beans;

public class EggLiveTrackingFetcingResponse {

}
