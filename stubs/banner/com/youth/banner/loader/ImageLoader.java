// Stand-in for the Banner library v1 (com.youth.banner), which no registry serves: only the
// members this app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts one banner item into the ImageView of its page; path is the item as given to the banner.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
