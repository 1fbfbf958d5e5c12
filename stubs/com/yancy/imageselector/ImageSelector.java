// Stand-in for the ImageSelector library (com.yancy.imageselector), which is not served here:
// open() starts the picker screen for a result; the chosen paths come back to the calling
// activity's onActivityResult as the string list extra "select_result".
package com.yancy.imageselector;

import android.content.Intent;

public class ImageSelector {
    public static final int IMAGE_REQUEST_CODE = 1002;
    public static final String EXTRA_RESULT = "select_result";

    static ImageConfig config;

    public static void open(ImageConfig imageConfig) {
        config = imageConfig;
        imageConfig.activity.startActivityForResult(
                new Intent(imageConfig.activity, ImageSelectorActivity.class), IMAGE_REQUEST_CODE);
    }
}
