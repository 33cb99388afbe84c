/*
 * Holds one activity-search response: message and status text, a list of activity names, a maximum
 * price, an optional request object and two result lists. There is no logic between callers and
 * fields, only getters and setters.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VoResponseActivity implements Serializable {
    /**
     * Every String field here starts as "", so its getter returns empty text rather than null
     * until a setter stores null. max_price, success and status_code are kept as text and must be
     * parsed before numeric or boolean use.
     */
    private String message = "";
    private List<String> activity_names = new ArrayList<>();
    private String max_price = "";
    private String success = "";
    private String status_code = "";
    /**
     * get has no initializer, so getGet returns null until setGet is called.
     */
    private VoActivityGET get;
    /**
     * Both lists start empty. Their getters return the stored list itself, so a caller adding to
     * it changes this object, while the setters swap the reference and may install null.
     */
    private ArrayList<VoResponseActivitySearchData> activityData = new ArrayList<>();
    private ArrayList<VoResponceActivityMatrix> matrix = new ArrayList<>();

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<String> getActivity_names() {
        return activity_names;
    }

    public void setActivity_names(List<String> activity_names) {
        this.activity_names = activity_names;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public ArrayList<VoResponseActivitySearchData> getActivityData() {
        return activityData;
    }

    public void setActivityData(ArrayList<VoResponseActivitySearchData> activityData) {
        this.activityData = activityData;
    }

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public VoActivityGET getGet() {
        return get;
    }

    public void setGet(VoActivityGET get) {
        this.get = get;
    }

    public ArrayList<VoResponceActivityMatrix> getMatrix() {
        return matrix;
    }

    public void setMatrix(ArrayList<VoResponceActivityMatrix> matrix) {
        this.matrix = matrix;
    }
}
