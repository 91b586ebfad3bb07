/*
 * Holds three mutable fields that are filled through setters after the no-argument constructor.
 * writeToParcel writes fileName, imagePath and uri in that order, and the Parcel constructor reads
 * them back in the same order, so the two must change together. CREATOR is what Android uses to
 * rebuild single objects and arrays from a Parcel.
 */
package com.example.mehndidesigns.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One saved image of My Creations: its display name, file path and MediaStore uri. Parcelable, so
 * the list can travel to the viewer in the IMAGE extra.
 */
public class ImageListModel implements Parcelable {
    private String fileName;
    private String imagePath;
    private Uri uri;

    public ImageListModel() {
    }

    protected ImageListModel(Parcel in) {
        fileName = in.readString();
        imagePath = in.readString();
        // The Uri class loader is passed so that Uri's own CREATOR can be found; a null uri
        // written by writeToParcel reads back as null.
        uri = in.readParcelable(Uri.class.getClassLoader());
    }

    public static final Creator<ImageListModel> CREATOR = new Creator<ImageListModel>() {
        @Override
        public ImageListModel createFromParcel(Parcel in) {
            return new ImageListModel(in);
        }

        @Override
        public ImageListModel[] newArray(int size) {
            return new ImageListModel[size];
        }
    };

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(imagePath);
        dest.writeParcelable(uri, flags);
    }
}
