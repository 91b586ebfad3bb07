/*
 * Gson maps the lowercase JSON keys id, applicationid, image and language onto these fields, using
 * the no-argument constructor to build an empty object first. Because the class is Serializable,
 * its SkinLanguageModel list must be Serializable too, which that class is.
 */
package com.example.mehndidesigns.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One skin-care tip of a downloaded bundle (StatusModel.data). It travels in the "MODEL" extra of
 * SkinDetailsActivity and is stored in the favourite table. language is ordered en, hi, tr, ur, ar.
 */
public class SkinDataModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("applicationid")
    private String applicationid;
    @SerializedName("image")
    private String image;
    @SerializedName("language")
    private List<SkinLanguageModel> language;

    public SkinDataModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApplicationid() {
        return applicationid;
    }

    public void setApplicationid(String applicationid) {
        this.applicationid = applicationid;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Entries are picked by index in the stated order, so with only three entries, index 3 (ur)
     * and index 4 (ar) are absent.
     */
    public List<SkinLanguageModel> getLanguage() {
        return language;
    }

    public void setLanguage(List<SkinLanguageModel> language) {
        this.language = language;
    }
}
