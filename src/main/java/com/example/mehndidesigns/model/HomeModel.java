/*
 * Both values are set only by the constructor and have no setters. image is a drawable resource id
 * passed as an int.
 */
package com.example.mehndidesigns.model;

/**
 * One tile of the home category grid: its name and its drawable.
 */
public class HomeModel {
    private String name;
    private int image;

    public HomeModel(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
