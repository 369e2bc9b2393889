/*
 * Turns text or encoded image bytes into raw pixel arrays sized for power-of-two textures, using
 * makePowerOfTwo for the padding. Text becomes one byte of alpha coverage per pixel, drawn white
 * with anti-aliasing; images become four bytes per pixel from an ARGB_8888 decode. Every builder
 * fills the caller's outPixelsWH (length at least 4) with content width, content height, padded
 * width and padded height, so the caller can tell the used area from the padding.
 */
package com.calrelin.android.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.nio.ByteBuffer;

public class TextureUtil {
	public static byte[] createAlphaBitmapFromTextMultiline(Context context,
			String text, int textWidth, int textHeight, int alignment,
			float fontSize, String fontName, int[] outPixelsWH) {
		byte[] outPixels = null;
		TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(Color.rgb(255, 255, 255));
		textPaint.setTextSize(fontSize);
		textPaint.setTypeface(Typeface.create(fontName, Typeface.NORMAL));

		Layout.Alignment textAlignment = Layout.Alignment.ALIGN_NORMAL;
		// Alignment 1 centers, 2 uses the opposite edge, and any other value keeps the normal
		// edge.
		if (alignment == 1) {
			textAlignment = Layout.Alignment.ALIGN_CENTER;
		} else if (alignment == 2) {
			textAlignment = Layout.Alignment.ALIGN_OPPOSITE;
		}

		// Wraps text to textWidth with 1.2× line spacing, no extra spacing and no font padding;
		// the layout height then decides the bitmap height.
		StaticLayout sl = new StaticLayout(text, textPaint, textWidth,
				textAlignment, 1.2f, 0, false);
		int height = sl.getHeight();
		if (height < 1)
			height = 1;

		// The reported width is the requested wrap width, not the widest line actually drawn.
		int width = textWidth;

		// Example: textWidth 100 and a layout height of 37 give a 128×64 bitmap and an 8192-byte
		// array.
		int bitmapWidth = TextureUtil.makePowerOfTwo(textWidth);
		int bitmapHeight = TextureUtil.makePowerOfTwo(height);

		Bitmap bm = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
				Bitmap.Config.ALPHA_8);
		Canvas cv = new Canvas();
		cv.setBitmap(bm);

		sl.draw(cv);
		ByteBuffer tempBuffer = ByteBuffer.allocate(bitmapWidth * bitmapHeight);
		bm.copyPixelsToBuffer(tempBuffer);
		outPixels = tempBuffer.array();

		outPixelsWH[0] = width;
		outPixelsWH[1] = height;
		outPixelsWH[2] = bitmapWidth;
		outPixelsWH[3] = bitmapHeight;

		return outPixels;
	}

	public static byte[] createAlphaBitmapFromTextSingleline(Context context,
			String text, int textWidth, float fontSize, String fontName,
			int[] outPixelsWH) {
		byte[] outPixels = null;
		TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(Color.rgb(255, 255, 255));
		textPaint.setTextSize(fontSize);
		textPaint.setTypeface(Typeface.create(fontName, Typeface.NORMAL));

		Rect bounds = new Rect();
		textPaint.getTextBounds(text, 0, text.length(), bounds);
		int width = bounds.width();
		// Empty text or zero-size bounds are forced to 1 so the bitmap is never zero-sized.
		if (width < 1 || text.length() == 0)
			width = 1;
		int height = bounds.height();
		if (height < 1 || text.length() == 0)
			height = 1;

		int bitmapWidth = TextureUtil.makePowerOfTwo(width);
		int bitmapHeight = TextureUtil.makePowerOfTwo(height);

		Bitmap bm = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
				Bitmap.Config.ALPHA_8);
		Canvas cv = new Canvas();
		cv.setBitmap(bm);

		// Shifting by the bounds puts their top-left at the origin; bounds left 2, top -20, right
		// 82, bottom 5 give 80×25 content in a 128×32 bitmap with the baseline at y=20.
		cv.drawText(text, -bounds.left, -bounds.top, textPaint);
		ByteBuffer tempBuffer = ByteBuffer.allocate(bitmapWidth * bitmapHeight);
		bm.copyPixelsToBuffer(tempBuffer);
		outPixels = tempBuffer.array();

		outPixelsWH[0] = width;
		outPixelsWH[1] = height;
		outPixelsWH[2] = bitmapWidth;
		outPixelsWH[3] = bitmapHeight;

		return outPixels;
	}

	public static byte[] createRGBABitmapFromImage(Context context,
			byte[] imageData, int[] outPixelsWH, boolean makePowerOfTwo) {
		byte[] outPixels = null;
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.ARGB_8888;

		// imageData must decode: decodeByteArray returns null otherwise, and the getWidth call on
		// the next line then throws.
		Bitmap bm = BitmapFactory.decodeByteArray(imageData, 0,
				imageData.length, opt);

		int width = bm.getWidth();
		int height = bm.getHeight();
		int bitmapWidth = width;
		int bitmapHeight = height;
		if (makePowerOfTwo) {
			bitmapWidth = TextureUtil.makePowerOfTwo(width);
			bitmapHeight = TextureUtil.makePowerOfTwo(height);
		}

		ByteBuffer tempBuffer = ByteBuffer.allocate(width * height * 4);
		bm.copyPixelsToBuffer(tempBuffer);
		// The copy leaves the buffer position at its end; clear() rewinds it to 0 so the row
		// copies below read from the first pixel.
		tempBuffer.clear();

		outPixelsWH[0] = width;
		outPixelsWH[1] = height;
		outPixelsWH[2] = bitmapWidth;
		outPixelsWH[3] = bitmapHeight;

		// With no padding needed, the buffer's backing array is returned directly with no copy.
		if (bitmapWidth == width && bitmapHeight == height) {
			outPixels = tempBuffer.array();
		} else {
			// Copy each source row into the power-of-two row stride; rows past the image stay empty
			outPixels = new byte[bitmapWidth * bitmapHeight * 4];
			// Example: a 100×60 image padded to 128×64 has rowBytes 400 and stride 512, so 60 rows
			// are copied and bytes 400–511 of each row plus rows 60–63 stay zero.
			int offset = 0;
			int rowBytes = width * 4;
			int bitmapRowBytes = bitmapWidth * 4;

			for (int i = 0; i < height; i++) {
				tempBuffer.get(outPixels, offset, rowBytes);

				offset += bitmapRowBytes;
			}
		}

		return outPixels;
	}

	public static int getTextWidthSingleLine(Context context, String text,
			float fontSize, String fontName) {
		TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(Color.rgb(255, 255, 255));
		textPaint.setTextSize(fontSize);
		textPaint.setTypeface(Typeface.create(fontName, Typeface.NORMAL));

		Rect bounds = new Rect();
		textPaint.getTextBounds(text, 0, text.length(), bounds);
		int width = bounds.width();
		// Uses the same bounds rule as the single-line bitmap, so it matches that method's
		// outPixelsWH[0] for the same arguments.
		if (width < 1 || text.length() == 0)
			width = 1;

		return width;
	}

	public static int makePowerOfTwo(int value) {
		// value−1 & value is 0 only for powers of two (and 0), which are returned as is; otherwise
		// doubling from 1 finds the next power, so 5 gives 8, 8 stays 8, and 0 stays 0.
		if ((value == 1) || ((value - 1 & value) != 0)) {
			int i = 1;
			for (i = 1; i < value; i *= 2) {
				/* empty */
			}
			value = i;
		}
		return value;
	}
}
