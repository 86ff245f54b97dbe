/*
 * One image entry with its location data, serialised by Gson under capitalised keys. The image
 * itself, a gallery flag, latitude, longitude and accuracy are all held as Strings. Numeric
 * coordinates must therefore be turned into text before they are passed in.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class Image {

    @SerializedName("Accuracy")
    private String accuracy;
    @SerializedName("GalleryFlag")
    private String galleryFlag;
    @SerializedName("Image")
    private String image;
    @SerializedName("Latitude")
    private String latitude;
    @SerializedName("Longitude")
    private String longitude;

    /**
     * The parameter order differs from the field order: image comes first and accuracy last. A
     * call such as new Image(img, flag, lat, lng, acc) must follow this sequence, or the values
     * land in the wrong fields.
     */
    public Image(String image, String galleryFlag, String latitude, String longitude, String accuracy) {
        this.accuracy = accuracy;
        this.galleryFlag = galleryFlag;
        this.image = image;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public String getGalleryFlag() {
        return galleryFlag;
    }

    public String getImage() {
        return image;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setGalleryFlag(String galleryFlag) {
        this.galleryFlag = galleryFlag;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
