/*
 * Runs a live wallpaper whose engine repaints about every 40 ms while it is visible.
 * onSurfaceChanged stores the holder, fits the background to the surface and scatters the elements
 * with random starting values. draw paints one frame, calls move on each element, and posts itself
 * again only while visible is true. Hiding the wallpaper or destroying its surface clears that
 * flag and removes the pending post, which ends the loop.
 */
package com.DalroTo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.util.Random;

/**
 * The live wallpaper. While visible, its engine draws the background bg1 and over it the pictures
 * e1..e9, each turning while its alpha and scale swing between bounds.
 */
public class WallpaperActivity extends WallpaperService
{
	public static final String SHARED_PREFS_NAME = "wallpaper_settings";
	private static final int[] ELEMENTS = { R.drawable.e1, R.drawable.e2, R.drawable.e3, R.drawable.e4,
			R.drawable.e5, R.drawable.e6, R.drawable.e7, R.drawable.e8, R.drawable.e9 };

	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine();
	}

	class WallpaperEngine extends Engine {
		private final Handler handler = new Handler();
		private final Runnable drawRunner = new Runnable() {
			@Override
			public void run() {
				draw();
			}
		};
		private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		private final Elements[] elements = new Elements[ELEMENTS.length];
		private SurfaceHolder holder;
		private Bitmap background;
		private boolean visible;

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			if (visible) {
				draw();
			} else {
				handler.removeCallbacks(drawRunner);
			}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			this.holder = holder;
			// The background is scaled to exactly the surface size, so drawing it at 0,0 covers
			// the surface. Every size change decodes the bitmaps again and gives the elements new
			// random values.
			background = Bitmap.createScaledBitmap(
					BitmapFactory.decodeResource(getResources(), R.drawable.bg1), width, height, true);
			// Spread the elements over the surface, each with its own start and turning direction. Alpha
			// moves in steps of 4 from 55, so it meets both of its bounds.
			Random random = new Random();
			for (int i = 0; i < ELEMENTS.length; i++) {
				elements[i] = new Elements(BitmapFactory.decodeResource(getResources(), ELEMENTS[i]),
						random.nextInt(width), random.nextInt(height), 0.5f + random.nextFloat(),
						random.nextInt(360), 55 + 4 * random.nextInt(50));
				elements[i].rotateTag = random.nextBoolean();
			}
			// If the wallpaper is already showing, this repaints at the new size at once instead
			// of waiting for the next posted frame.
			if (visible) {
				draw();
			}
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			visible = false;
			handler.removeCallbacks(drawRunner);
		}

		void draw() {
			// holder stays null until onSurfaceChanged, and lockCanvas may return null; the frame
			// is then skipped, but the loop below still reposts.
			Canvas canvas = holder == null ? null : holder.lockCanvas();
			if (canvas != null) {
				canvas.drawBitmap(background, 0, 0, null);
				for (Elements e : elements) {
					move(e);
					// save and restore keep each element's translate, rotate and scale from adding
					// up into the next element.
					canvas.save();
					canvas.translate(e.x, e.y);
					canvas.rotate(e.rotate);
					canvas.scale(e.scale, e.scale);
					paint.setAlpha(e.alpha);
					// Offsetting by half the bitmap's size centres it on e.x, e.y, so rotation and
					// scaling pivot on that point.
					canvas.drawBitmap(e.b, -e.b.getWidth() / 2f, -e.b.getHeight() / 2f, paint);
					canvas.restore();
				}
				holder.unlockCanvasAndPost(canvas);
			}
			// Only one run may be queued. Without this removal, a draw started by
			// onVisibilityChanged or onSurfaceChanged while a run is pending would start a second
			// loop and double the frame rate.
			handler.removeCallbacks(drawRunner);
			if (visible) {
				handler.postDelayed(drawRunner, 40);
			}
		}

		// The tags tell the direction of each swing: true turns left, fades out and shrinks.
		void move(Elements e) {
			// Adding 359 is one degree back modulo 360, so the angle stays within 0..359; for
			// example, 0 becomes 359.
			e.rotate = (e.rotate + (e.rotateTag ? 359 : 1)) % 360;
			// The direction flips only at a bound. Alpha 251 rising becomes 255; the next call
			// sees 255, sets alphaTag and steps back to 251. Because the checks use >= and <=,
			// scale also turns back when float steps overshoot 1.5 or 0.5.
			if (e.alpha >= 255 || e.alpha <= 55) {
				e.alphaTag = e.alpha >= 255;
			}
			e.alpha += e.alphaTag ? -4 : 4;
			if (e.scale >= 1.5f || e.scale <= 0.5f) {
				e.scaleTag = e.scale >= 1.5f;
			}
			e.scale += e.scaleTag ? -0.01f : 0.01f;
		}
	}
}
