/*
 * Gson builds each theme with the empty constructor and sets its fields by their SerializedName
 * keys. Those keys keep the answer's own spelling, such as Thumnail_Big and Is_Preimum, so they
 * must match the JSON exactly and cannot be respelled. Every field has a setter, so a theme can
 * also be built by hand.
 */
package com.example.mehndidesigns.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One design (or skin-care topic, or hair video) of a getallthemes category. The JSON names are
 * the ones NewTheme carries. thumnailBig is a file name appended to MyApplication.thumbBigPath;
 * the pager uses "AD" there to mark an ad page.
 */
public class WelritecTheme implements Serializable {
    /**
     * A primitive int, so an absent Id parses as 0 rather than null.
     */
    @SerializedName("Id")
    private int id;
    @SerializedName("Theme_Name")
    private String themeName;
    @SerializedName("Thumnail_Big")
    private String thumnailBig;
    /**
     * Kept as a String, so a premium check compares text: "1".equals(getIsPreimum()) is false when
     * the key is missing and the field is null.
     */
    @SerializedName("Is_Preimum")
    private String isPreimum;
    @SerializedName("Theme_Bundle")
    private String themeBundle;

    public WelritecTheme() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getThumnailBig() {
        return thumnailBig;
    }

    public void setThumnailBig(String thumnailBig) {
        this.thumnailBig = thumnailBig;
    }

    /** "1" for a premium theme. */
    public String getIsPreimum() {
        return isPreimum;
    }

    public void setIsPreimum(String isPreimum) {
        this.isPreimum = isPreimum;
    }

    /** The bundle file name, appended to the answer's bundlePath (or the video name). */
    public String getThemeBundle() {
        return themeBundle;
    }

    public void setThemeBundle(String themeBundle) {
        this.themeBundle = themeBundle;
    }
}
