/*
 * A Gson bean for a vehicle's registration number and type. It has no constructor, so its values
 * come from deserialization or the setters, and stay null until then.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class AWCVehicleDetails {

    @SerializedName("VehicleRegNo")
    private String vehicleRegNo;

    @SerializedName("VehicleType")
    private String vehicleType;

    public String getVehicleRegNo() {
        return vehicleRegNo;
    }

    public void setVehicleRegNo(String vehicleRegNo) {
        this.vehicleRegNo = vehicleRegNo;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
