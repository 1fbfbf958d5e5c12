// Stand-in for the youth Banner library (com.youth.banner), which is not served here:
// the image loader the app subclasses; Banner calls displayImage once for each page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
