/*
 * Target width and height in pixels, passed to BitmapUtil.getImage.
 */
package com.jalberia.kisstools.utils;

/**
 * @功能:图片目标尺寸(px)
 */
public class ImageSize {
	public int width;
	public int height;

	public ImageSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
