/*
 * Holds a row's id and image path in mutable fields with no constructor arguments, so a caller
 * creates an empty object and fills it through the setters.
 */
package com.example.mehndidesigns;

import java.io.Serializable;

/**
 * One row of the "record" table as DBHelper reads it: record_id and the stored image path.
 * Serializable because FavouriteImageAdapter puts a list of them in an Intent.
 */
public class ViewPagerModel implements Serializable {
    private int ID;
    private String imagePath;

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
