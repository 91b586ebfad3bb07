/*
 * A mutable holder with no constructor arguments: callers create it empty and fill it through the
 * setters. image is an int drawable resource id and reads 0 until set; the strings stay null until
 * set.
 */
package com.example.mehndidesigns.model;

/**
 * One row of the home, settings and recommended category lists, and one onboarding page: a title,
 * a description and a drawable.
 */
public class OnBoardingItem {
    private String title;
    private String description;
    private int image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
