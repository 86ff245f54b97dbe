/*
 * Receives the video list reply from JSON through Gson: response code, status, a session id of any
 * JSON type, and the list of YoutubeDatum entries. Accessors only pass values through.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YoutubeResponse {
    @SerializedName("Response_Code")
    private String responseCode;

    /**
     * Typed Object, so Gson fills it with whatever JSON value arrives: a String, a Double for
     * numbers, or a map for an object. Callers must check the type before casting.
     */
    @SerializedName("SessionId")
    private Object sessionId;

    @SerializedName("Status")
    private String status;

    /**
     * Null when the Youtube_Data key is missing, rather than an empty list.
     */
    @SerializedName("Youtube_Data")
    private List<YoutubeDatum> youtubeData = null;

    public String getResponseCode() {
        return responseCode;
    }

    public Object getSessionId() {
        return sessionId;
    }

    public String getStatus() {
        return status;
    }

    public List<YoutubeDatum> getYoutubeData() {
        return youtubeData;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setSessionId(Object sessionId) {
        this.sessionId = sessionId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setYoutubeData(List<YoutubeDatum> youtubeData) {
        this.youtubeData = youtubeData;
    }
}
