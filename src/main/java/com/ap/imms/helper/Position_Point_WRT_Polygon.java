/*
 * Computes the distance in metres between two latitude and longitude points given as strings.
 */
package com.ap.imms.helper;

import android.location.Location;

public class Position_Point_WRT_Polygon {

    /**
     * Arguments run latitude, latitude, longitude, longitude rather than point by point; each must
     * parse as a double or parseDouble throws.
     */
    public static double distance(String cur_lat, String new_lat, String cur_long, String new_long) {

        Location locationA = new Location("");
        locationA.setLatitude(Double.parseDouble(cur_lat));
        locationA.setLongitude(Double.parseDouble(cur_long));

        Location locationB = new Location("");

        locationB.setLatitude(Double.parseDouble(new_lat));
        locationB.setLongitude(Double.parseDouble(new_long));

        double distance = locationA.distanceTo(locationB);
        // Rounds to two decimals, e.g. 123.456 becomes round(12345.6) = 12346, then 123.46.
        distance = Math.round(distance * 100.0) / 100.0;
        return distance;
    }

}
