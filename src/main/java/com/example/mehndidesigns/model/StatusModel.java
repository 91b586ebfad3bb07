/*
 * Gson fills data from the top-level data array; with no data key, getData returns null rather
 * than an empty list.
 */
package com.example.mehndidesigns.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A downloaded skin-care bundle file: {"data":[SkinDataModel...]}.
 */
public class StatusModel implements Serializable {
    @SerializedName("data")
    private List<SkinDataModel> data;

    public List<SkinDataModel> getData() {
        return data;
    }
}
