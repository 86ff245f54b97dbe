package com.ap.imms.beans;

import hf.b_2;

/**
 * Photo bean with location fields. Every value, including latitude, longitude and accuracy, is
 * kept as a String.
 */
public class Image {

    @b_2("Accuracy")
    private String accuracy;
    @b_2("GalleryFlag")
    private String galleryFlag;
    @b_2("Image")
    private String image;
    @b_2("Latitude")
    private String latitude;
    @b_2("Longitude")
    private String longitude;

    /**
     * The parameter order is image, galleryFlag, latitude, longitude, accuracy, which differs from
     * the field order. Callers must pass arguments in parameter order.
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
