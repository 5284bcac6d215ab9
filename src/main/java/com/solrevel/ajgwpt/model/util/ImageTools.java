/*
 * Static bitmap helpers for decoding image files at reduced size, scaling with EXIF-based
 * rotation, writing JPEGs to external storage and clipping bitmaps to a circle. zoomBitmap calls
 * readPictureDegree to choose between a plain scale and rotate-then-scale, and savePhotoToSDCard
 * checks checkSDCardAvailable before touching the file system. Nothing is cached; each call works
 * only on the bitmap or path passed in.
 */
package com.solrevel.ajgwpt.model.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.ExifInterface;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageTools {


    /**
     *
     * @param imagePath 图片路径
     * @param scale 缩放的值 （例如 缩放一半则参数为2）
     * @return 缩放后的bitmap
     */
    public static Bitmap getBitmapFromFile(String imagePath, int scale) {

		BitmapFactory.Options opts = new BitmapFactory.Options();

		opts.inJustDecodeBounds = true;//只解析宽、高信息
		// With inJustDecodeBounds set, this pass reads only the size into opts and returns no
		// bitmap.
		BitmapFactory.decodeFile(imagePath, opts);

		opts.inSampleSize = scale;//设置缩放比例，2代表1/2,4代表1/4
		// Must be cleared before the second decode, or it would again return no pixels.
		opts.inJustDecodeBounds = false;

		opts.inInputShareable = true;//inInputShareable和inPurgeable都是为了内存不足时系统也能回收图片
		opts.inPurgeable = true;
		try{
			return BitmapFactory.decodeFile(imagePath, opts);
		} catch (OutOfMemoryError e){
			e.printStackTrace();
		}
		return null;


    }

	/**
	 *
	 * @param imagePath 图片路径
	 * @param scale 缩放的值 （例如 缩放一半则参数为2）
	 * @return 缩放（必要时旋转）后的bitmap
	 */
	public static Bitmap zoomBitmap(String imagePath, int scale) {
		// Decodes at full size before scaling, so a large file needs its whole bitmap in memory
		// first.
		Bitmap bitmap = BitmapFactory.decodeFile(imagePath);//返回的图片类型
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int degree = readPictureDegree(imagePath);
		// readPictureDegree returns 0, 90, 180 or 270, so this branch covers unrotated photos and
		// the else branch the rotated ones.
		if (degree <= 0) {
			// 取得想要缩放的matrix参数  
			Matrix matrix = new Matrix();
			matrix.postScale(1f / scale, 1f / scale);
			// 得到新的图片 
			Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height,
					matrix, true);

			// The source bitmap is recycled, so only the returned bitmap may be used afterwards.
			bitmap.recycle();

			return newbm;
		}else {

			// 取得想要缩放的matrix参数  
			Matrix matrix = new Matrix();
			matrix.postRotate(degree);
			// Rotation is applied before scaling; a 4000x3000 photo with degree 90 and scale 2
			// becomes 3000x4000, then 1500x2000.
			matrix.postScale(1f / scale, 1f / scale);

			// 得到新的图片  

			Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width,
					height, matrix, true);

			bitmap.recycle();
			return newbm;
		}

	} 

    /**
     * 读取照片旋转角度 Read the rotation angle of the photo
     *  
     * @param path  
     *            The absolute path of the photo 照片的绝对路径
     * @return Angle of photo 照片的角度
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
                ExifInterface exifInterface = new ExifInterface(path);
                int orientation = exifInterface.getAttributeInt(
                                ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_NORMAL);
                // Only the three plain rotations map to degrees; normal, flipped and transposed
                // orientations leave degree at 0.
                switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                        degree = 90;
                        break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                        degree = 180;
                        break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                        degree = 270;
                        break;
                }
        } catch (IOException e) {
                e.printStackTrace();
        }
        return degree;
    }
	/**
	 *
	 * @param bitmap 用来保存的bitmap
	 * @param imagePath 保存图片路径
	 */
	public static void savePhotoToSDCard(Bitmap bitmap, String imagePath) {
		// When external storage is not mounted the method returns without writing or reporting
		// anything.
		if (checkSDCardAvailable()) {
			File photoFile = new File(imagePath);
			File pathF = photoFile.getParentFile();
			if (!pathF.exists()) {
				pathF.mkdirs();
			}
			FileOutputStream fileOutputStream = null;
			try {
				fileOutputStream = new FileOutputStream(imagePath);
				// A null bitmap still leaves an empty file at imagePath, since the stream was
				// already opened.
				if (bitmap != null) {
					// Quality 100 is the highest JPEG setting; flush runs only when compress
					// reports success.
					if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
						fileOutputStream.flush();
					}
				}
			} catch (FileNotFoundException e) {
				// A failed open or write deletes the file so no partial image is left behind.
				photoFile.delete();
				e.printStackTrace();
			} catch (IOException e) {
				photoFile.delete();
				e.printStackTrace();

			} finally {

				// The stream is closed in finally so the file handle is released on both success
				// and failure.
				try {
					if (fileOutputStream != null) {
						fileOutputStream.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static boolean checkSDCardAvailable() {
		// Only MEDIA_MOUNTED counts as available; a read-only mount returns false.
		return android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
	}



	public static int getImageCorner(ImageView aImageView) {
		ViewGroup.LayoutParams para;
		int corner = 0;
		para = aImageView.getLayoutParams();
		// Reads the declared layout sizes, not measured ones; width 200 and height 120 give 120,
		// so the result is 60.
		corner = (para.width > para.height) ? para.height : para.width;
		return corner / 2;
	}

	/* 参数距离圆形图片的边界的空间 */
	private static final float CIRCLE_PADDING_OUT_RANGE = 0;

	/* 获得一个圆形图片的新图片 */
	public static Bitmap getRoundedBitmap(Bitmap oldBitmap) {
		// Despite its name, radius holds the diameter: the smaller side minus twice the padding,
		// which is 0.
		float radius = oldBitmap.getWidth() - 2 * CIRCLE_PADDING_OUT_RANGE;
		if (oldBitmap.getWidth() > oldBitmap.getHeight())
			radius = oldBitmap.getHeight() - 2 * CIRCLE_PADDING_OUT_RANGE;
		Bitmap mOutBitmap = Bitmap.createBitmap(oldBitmap.getWidth(),
				oldBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas mCanvas = new Canvas(mOutBitmap);
		Paint mPaint = new Paint();
		mPaint.setAntiAlias(true);


		// For a 300x200 bitmap the circle is centred at (150,100) with radius 100; centre
		// coordinates use integer division.
		mCanvas.drawCircle(oldBitmap.getWidth() / 2, oldBitmap.getHeight() / 2
				, radius / 2.0f, mPaint);
		// SRC_IN keeps the source pixels only where the circle was painted, so everything outside
		// it stays transparent.
		mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		mCanvas.drawBitmap(oldBitmap, 0, 0, mPaint);
		return mOutBitmap;
	}

	public static Bitmap getBitmap(Bitmap oldBitmap) {
		float radius = oldBitmap.getWidth() - 2 * CIRCLE_PADDING_OUT_RANGE;
		if (oldBitmap.getWidth() > oldBitmap.getHeight())
			radius = oldBitmap.getHeight() - 2 * CIRCLE_PADDING_OUT_RANGE;
		Bitmap mOutBitmap = Bitmap.createBitmap(oldBitmap.getWidth(),
				oldBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas mCanvas = new Canvas(mOutBitmap);
		Paint mPaint = new Paint();
		mPaint.setAntiAlias(true);

		mCanvas.drawCircle(oldBitmap.getWidth() / 2, oldBitmap.getHeight() / 2
				, (radius / 2.0f) * 2, mPaint);
		mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		mCanvas.drawBitmap(oldBitmap, 0, 0, mPaint);
		return mOutBitmap;
	}


}
