// Stand-in for the ImageSelector library (com.yancy.imageselector), which is not served here:
// the picker's settings, made with the Builder chain the app calls.
package com.yancy.imageselector;

import android.app.Activity;

public class ImageConfig {
    final Activity activity;
    final ImageLoader imageLoader;
    final boolean mutiSelect;
    final int maxSize;
    final String filePath;
    final boolean showCamera;

    private ImageConfig(Builder builder) {
        activity = builder.activity;
        imageLoader = builder.imageLoader;
        mutiSelect = builder.mutiSelect;
        maxSize = builder.maxSize;
        filePath = builder.filePath;
        showCamera = builder.showCamera;
    }

    public static class Builder {
        private final Activity activity;
        private final ImageLoader imageLoader;
        private boolean mutiSelect;
        private int maxSize = 9;
        private String filePath = "/ImageSelector/Pictures";
        private boolean showCamera;

        public Builder(Activity activity, ImageLoader imageLoader) {
            this.activity = activity;
            this.imageLoader = imageLoader;
        }

        public Builder mutiSelect() {
            mutiSelect = true;
            return this;
        }

        public Builder mutiSelectMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        /** Folder, under the external storage root, where photos taken from the picker are saved. */
        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder showCamera() {
            showCamera = true;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
