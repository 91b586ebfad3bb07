/*
 * A plain holder whose name, year and image are only read back through getters. Only is_selected
 * has a setter, so the selection flag is the single field callers change.
 */
package com.example.mehndidesigns.model;

/**
 * One age choice of AgeAdapter: a name, its year range, an image URL and whether it is selected.
 */
public class AgeModel {
    private String name;
    private String year;
    private String image;
    private boolean is_selected;

    public String getName() {
        return name;
    }

    public String getYear() {
        return year;
    }

    public String getImage() {
        return image;
    }

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }
}
