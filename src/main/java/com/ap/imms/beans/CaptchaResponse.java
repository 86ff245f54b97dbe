/*
 * Reply carrying a captcha value alongside the response code and message, filled by Gson from the
 * JSON.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class CaptchaResponse {
    @SerializedName("Response_Code")
    private String responseCode;
    /**
     * This key uses an underscore, Response_Message, while BaseResponse reads ResponseMessage, so
     * the message is found only by the bean whose key matches the reply.
     */
    @SerializedName("Response_Message")
    private String responseMessage;
    @SerializedName("Captcha_Value")
    private String captchaValue;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
    public String getCaptchaValue() {
        return captchaValue;
    }

    public void setCaptchaValue(String captchaValue) {
        this.captchaValue = captchaValue;
    }
}
