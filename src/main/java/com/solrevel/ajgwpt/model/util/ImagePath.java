/*
 * Holds external-storage paths built once at class load: an image directory and a fixed image.jpg
 * file inside it.
 */
package com.solrevel.ajgwpt.model.util;

import android.os.Environment;

public class ImagePath {
	public static String SD_CARD_PATH = Environment
			.getExternalStorageDirectory().getAbsolutePath();
	public static String IMAGE_PATH = SD_CARD_PATH+ "/ddgo/image/";
	public static String TAKE_PICTURE_PATH= SD_CARD_PATH+ "/ddgo/image/image.jpg";
}
