package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class SubmitQuestions {

    @SerializedName("QuestionId")
    private String questionId;

    @SerializedName("Value")
    private String value;

    @SerializedName("Data")
    private String data;

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setData(String data) {
        this.data = data;
    }
}
