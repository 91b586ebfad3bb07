/*
 * Gson fills every field from the key named in its SerializedName. Every field also has a setter,
 * so callers can build or change an answer by hand. Each full address is a base path with a file
 * name appended, e.g. a thumbBigPath ending in a slash followed by a thumnailBig of a.png gives
 * that path ending in a.png.
 */
package com.example.mehndidesigns.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The getallthemes answer (APIClient.ApiInterface). The four paths are base URLs that the file
 * names in the data are appended to: thumbBigPath to thumnailBig (MyApplication.thumbBigPath),
 * categoryPath to categoryImage (categoryPath), bundlePath to themeBundle (bundlePath).
 */
public class WelritecRes implements Serializable {
    @SerializedName("thumbBigPath")
    private String thumbBigPath;
    @SerializedName("thumbSmallPath")
    private String thumbSmallPath;
    @SerializedName("categoryPath")
    private String categoryPath;
    @SerializedName("bundlePath")
    private String bundlePath;
    /**
     * Each entry is one category together with its page of themes. The field is null if the answer
     * has no data key.
     */
    @SerializedName("data")
    private List<MehandiCat> data;

    public String getThumbBigPath() {
        return thumbBigPath;
    }

    public void setThumbBigPath(String thumbBigPath) {
        this.thumbBigPath = thumbBigPath;
    }

    public String getThumbSmallPath() {
        return thumbSmallPath;
    }

    public void setThumbSmallPath(String thumbSmallPath) {
        this.thumbSmallPath = thumbSmallPath;
    }

    public String getCategoryPath() {
        return categoryPath;
    }

    public void setCategoryPath(String categoryPath) {
        this.categoryPath = categoryPath;
    }

    public String getBundlePath() {
        return bundlePath;
    }

    public void setBundlePath(String bundlePath) {
        this.bundlePath = bundlePath;
    }

    public List<MehandiCat> getData() {
        return data;
    }

    public void setData(List<MehandiCat> data) {
        this.data = data;
    }
}
