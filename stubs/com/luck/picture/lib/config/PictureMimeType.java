// Stand-in for PictureSelector 2.2's PictureMimeType (com.luck.picture.lib, not served on Maven Central):
// the media kinds, and which kind a mime type or file name is.
package com.luck.picture.lib.config;

import java.net.URLConnection;

public final class PictureMimeType {
    private static final int ALL = 0;
    private static final int IMAGE = 1;
    private static final int VIDEO = 2;
    private static final int AUDIO = 3;

    private PictureMimeType() {
    }

    public static int ofAll() {
        return ALL;
    }

    public static int ofAudio() {
        return AUDIO;
    }

    /**
     * The kind of a mime type ("video/mp4") or of a file name or URL ("a.mp4"):
     * 1 image, 2 video, 3 audio; anything else counts as an image.
     */
    public static int isPictureType(String pictureType) {
        if (pictureType == null) {
            return IMAGE;
        }
        String type = pictureType.toLowerCase();
        if (!type.startsWith("image/") && !type.startsWith("video/") && !type.startsWith("audio/")) {
            String guessed = URLConnection.guessContentTypeFromName(type);
            if (guessed == null) {
                guessed = type.endsWith(".mp4") || type.endsWith(".3gp") || type.endsWith(".mkv")
                        || type.endsWith(".mov") || type.endsWith(".webm") ? "video/" : "image/";
            }
            type = guessed;
        }
        if (type.startsWith("video/")) {
            return VIDEO;
        }
        if (type.startsWith("audio/")) {
            return AUDIO;
        }
        return IMAGE;
    }

    /** The same reading as isPictureType: 1 image, 2 video, 3 audio. */
    public static int pictureToVideo(String pictureType) {
        return isPictureType(pictureType);
    }
}
