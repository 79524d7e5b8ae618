// Stand-in for PictureSelector 2.2's LocalMedia (com.luck.picture.lib, not served on Maven Central):
// one picked file, with only the members the app calls. This stand-in neither crops nor compresses.
package com.luck.picture.lib.entity;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String pictureType;
    private long duration;

    public LocalMedia() {
    }

    public LocalMedia(String path, long duration, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The mime type, e.g. "image/jpeg". */
    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    /** Length of a video or audio in milliseconds, 0 for an image. */
    public long getDuration() {
        return duration;
    }

    /** The kind of media: PictureMimeType.ofImage(), ofVideo() or ofAudio(). */
    public int getMimeType() {
        return PictureMimeType.isPictureType(pictureType);
    }

    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }

    public boolean isCompressed() {
        return false;
    }

    public String getCompressPath() {
        return null;
    }
}
