// Stand-in for lzy ImagePicker's ImagePicker (com.lzy.imagepicker, not served on Maven Central):
// the result code and extra key that ImageGridActivity answers with.
package com.lzy.imagepicker;

public final class ImagePicker {
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private ImagePicker() {
    }
}
