// Stand-in for the ImageSelector library (com.yancy.imageselector), which is not served here:
// the loader the app implements; the picker screen draws every thumbnail through it.
package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
