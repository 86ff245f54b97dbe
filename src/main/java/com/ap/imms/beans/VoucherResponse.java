/*
 * Parses the server's reply after a voucher is generated: Gson fills Response_Code, Status,
 * VoucherGenerationLink and VoucherId from the matching keys, and the setters are only for manual
 * use.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class VoucherResponse {

    @SerializedName("Response_Code")
    private String Response_Code;

    @SerializedName("Status")
    private String Status;

    /**
     * Stays null when the reply has no link, so check it before using it.
     */
    @SerializedName("VoucherGenerationLink")
    private String VoucherGenerationLink;

    @SerializedName("VoucherId")
    private String VoucherId;

    public String getResponse_Code() {
        return Response_Code;
    }

    public String getStatus() {
        return Status;
    }

    public String getVoucherGenerationLink() {
        return VoucherGenerationLink;
    }

    public String getVoucherId() {
        return VoucherId;
    }

    public void setResponse_Code(String response_Code) {
        Response_Code = response_Code;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setVoucherGenerationLink(String voucherGenerationLink) {
        VoucherGenerationLink = voucherGenerationLink;
    }

    public void setVoucherId(String voucherId) {
        VoucherId = voucherId;
    }
}
