/*
 * Reads image files scaled down by a power-of-two sample size, and writes bitmaps to files as
 * full-quality JPEG.
 */
package com.jalberia.kisstools.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @功能:图片读取与保存
 */
public class BitmapUtil {

	/**
	 * 按目标尺寸缩小读取图片文件
	 */
	public static Bitmap getImage(String path, ImageSize size) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the dimensions and allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int inSampleSize = 1;
		// Doubles the sample while the halved image still covers the target on both sides. For
		// example, 4000x3000 to 900x600: 2 gives 2000x1500, 4 gives 1000x750, and 8 would give
		// only 500x375, so inSampleSize stays 4.
		while (options.outWidth / (inSampleSize * 2) >= size.width
				&& options.outHeight / (inSampleSize * 2) >= size.height) {
			inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = inSampleSize;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * 以JPEG保存图片
	 */
	public static boolean saveImage(Bitmap bitmap, String path) {
		try (FileOutputStream out = new FileOutputStream(path)) {
			// Quality 100 is the JPEG maximum; the method returns compress's own success flag.
			return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
