package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * One booking question of an activity. given_answer is not sent by the server: the app fills it
 * from the answer the user types, and it starts as "" so an unanswered question reads as empty.
 */
public class VoActivityCheckAvailabilityBookingQuestions implements Serializable {

    private String questionId = "";
    private String message = "";
    private String subTitle = "";
    private String given_answer = "";

    public String getQuestionId() {
        return questionId;
    }

    public String getMessage() {
        return message;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getGiven_answer() {
        return given_answer;
    }

    /**
     * This is the only setter in the class. The question is changed in place, so every screen
     * holding this instance sees the typed answer. A null argument replaces the empty default.
     */
    public void setGiven_answer(String given_answer) {
        this.given_answer = given_answer;
    }
}
