/*
 * Holds one supplier's sanitary napkin delivery record: who supplied it, how much, in which month,
 * and how much was handed out. Gson maps each field to the capitalized JSON key in its annotation,
 * so the Java names can change but the annotation strings must match the JSON keys exactly. The
 * constructor fills all five fields at once, and the setters change them one at a time afterwards.
 */
package com.ap.imms.beans;

import app.util.ViewStateUtils;

import com.google.gson.annotations.SerializedName;

public class SanitaryNapkinsDatum {
    @SerializedName("SupplierId")
    private String supplierId;
    @SerializedName("SupplierName")
    private String supplierName;
    /**
     * Both quantities and the month are kept as text, so any arithmetic or date comparison needs
     * the caller to parse them first.
     */
    @SerializedName("SuppliedQuantity")
    private String suppliedQuantity;
    @SerializedName("SuppliedMonth")
    private String suppliedMonth;
    @SerializedName("DistributedQuantity")
    private String distributedQuantity;

    /**
     * Arguments follow the field order, and all five are Strings, so passing two of them in
     * swapped order still compiles. No other constructor is declared, so Java supplies no
     * no-argument constructor.
     */
    public SanitaryNapkinsDatum(String supplierId, String supplierName, String suppliedQuantity, String suppliedMonth, String distributedQuantity) {
        this.supplierId = supplierId;
        this.supplierName = supplierName;
        this.suppliedQuantity = suppliedQuantity;
        this.suppliedMonth = suppliedMonth;
        this.distributedQuantity = distributedQuantity;
    }

    public String getDistributedQuantity() {
        return this.distributedQuantity;
    }

    public String getSuppliedMonth() {
        return this.suppliedMonth;
    }

    public String getSuppliedQuantity() {
        return this.suppliedQuantity;
    }

    public String getSupplierId() {
        return this.supplierId;
    }

    public String getSupplierName() {
        return this.supplierName;
    }

    public void setDistributedQuantity(String distributedQuantity) {
        this.distributedQuantity = distributedQuantity;
    }

    public void setSuppliedMonth(String suppliedMonth) {
        this.suppliedMonth = suppliedMonth;
    }

    public void setSuppliedQuantity(String suppliedQuantity) {
        this.suppliedQuantity = suppliedQuantity;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    @Override
    public String toString() {
        // Builds a debug string such as SanitaryNapkinsDatum{supplierId='7', supplierName='X',
        // ...}, with each value wrapped in single quotes. A null in any of the first four fields
        // is appended by StringBuilder as the text null.
        StringBuilder builder = new StringBuilder("SanitaryNapkinsDatum{supplierId='");
        builder.append(this.supplierId);
        builder.append("', supplierName='");
        builder.append(this.supplierName);
        builder.append("', suppliedQuantity='");
        builder.append(this.suppliedQuantity);
        builder.append("', suppliedMonth='");
        builder.append(this.suppliedMonth);
        builder.append("', distributedQuantity='");
        // The last field and the closing quote-brace go to ViewStateUtils.join instead of being
        // appended here.
        return ViewStateUtils.join(builder, this.distributedQuantity, "'}");
    }
}
