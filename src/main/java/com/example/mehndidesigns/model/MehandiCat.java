/*
 * Gson fills the fields by their SerializedName keys, so a Java field can be renamed freely but
 * each annotation string must match the answer's JSON. The boxed id and themesTotalCount stay null
 * when their keys are absent, while isAds falls back to false, so callers must null-check the
 * Integers before unboxing them.
 */
package com.example.mehndidesigns.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One category of a getallthemes answer with one page of its themes. Cat_Name, Cat_Thumbnail,
 * Id and isAds are the names Data carries; categoryImage is a file name appended to
 * MyApplication.categoryPath (the answer's categoryPath).
 */
public class MehandiCat implements Serializable {
    @SerializedName("Id")
    private Integer id;
    @SerializedName("Cat_Name")
    private String catName;
    @SerializedName("Cat_Thumbnail")
    private String categoryImage;
    /**
     * Has a getter and no setter, so only parsing sets it.
     */
    @SerializedName("isAds")
    private boolean isAds;
    /** The themes of the requested page. */
    @SerializedName("themes")
    private List<WelritecTheme> themes;
    /** All themes of the category over every page; -1 turns paging off. */
    @SerializedName("themesTotalCount")
    private Integer themesTotalCount;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }

    public boolean isAds() {
        return isAds;
    }

    /**
     * Returns the parsed list itself, so changes a caller makes to it show up in this category.
     */
    public List<WelritecTheme> getThemes() {
        return themes;
    }

    public void setThemes(List<WelritecTheme> themes) {
        this.themes = themes;
    }

    public Integer getThemesTotalCount() {
        return themesTotalCount;
    }

    public void setThemesTotalCount(Integer themesTotalCount) {
        this.themesTotalCount = themesTotalCount;
    }
}
