// Stand-in for the com.youth.banner 1.4 library, which no registry serves at that version: the
// loader a Banner shows each of its images through.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
