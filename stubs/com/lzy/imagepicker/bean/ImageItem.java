// Stand-in for lzy ImagePicker's ImageItem (not served on Maven Central): one picked image file.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /** Absolute path of the image file. */
    public String path;
}
