/*
 * Only getters are exposed, so the values come from Gson, which sets name and description by their
 * JSON keys. It is Serializable so it can travel inside SkinDataModel.
 */
package com.example.mehndidesigns.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The name and HTML description of a skin-care tip in one language.
 */
public class SkinLanguageModel implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
