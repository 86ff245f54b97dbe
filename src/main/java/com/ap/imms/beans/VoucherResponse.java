package com.ap.imms.beans;

import hf.b_2;

/**
 * Same shape as SubmitSchoolMemoResponse, with Voucher in place of Memo. All four fields stay null
 * until set.
 */
public class VoucherResponse {

    @b_2("Response_Code")
    private String Response_Code;

    @b_2("Status")
    private String Status;

    @b_2("VoucherGenerationLink")
    private String VoucherGenerationLink;

    @b_2("VoucherId")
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
