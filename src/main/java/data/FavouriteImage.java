/*
 * Plain holder for one favourite row, with public fields plus matching getters and setters.
 */
package data;

/**
 * One row of the favourite "record" table: its id and its stored path (category name + image
 * URL), as FavouriteDatabase.getRecords fills them.
 */
public class FavouriteImage {
    public int id;
    public String imagePath;

    public FavouriteImage() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    // The stored path starts with the category name, which the favourites tabs match against.
    public String getCategory() {
        // Returns the whole stored path unchanged; the category is only its leading part.
        return imagePath;
    }
}
