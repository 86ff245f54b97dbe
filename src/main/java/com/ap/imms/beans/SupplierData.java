/*
 * Holds a supplier's id and name, read by Gson from the SupplierId and SupplierName keys. Both are
 * strings with getters only.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class SupplierData {

    @SerializedName("SupplierId")
    private String supplierId;

    @SerializedName("SupplierName")
    private String supplierName;

    public String getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }
}
