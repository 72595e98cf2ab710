/*
 * Renders the engine into a 90 by 160 bitmap through a proxy SurfaceHolder whose lockCanvas
 * returns a canvas on that bitmap. The test checks that a frame shows the background and something
 * else, changes after one 40 ms step, and stops changing once the engine is hidden.
 */
package com.DalroTo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperActivityTest {

	private final Bitmap surface = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);

	private int[] frame() {
		int[] pixels = new int[90 * 160];
		surface.getPixels(pixels, 0, 90, 0, 0, 90, 160);
		return pixels;
	}

	@Test
	public void engineAnimatesTheElementsOverTheBackgroundWhileVisible() {
		SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { SurfaceHolder.class },
				(proxy, method, args) -> method.getName().equals("lockCanvas") ? new Canvas(surface) : null);
		WallpaperActivity service = Robolectric.buildService(WallpaperActivity.class).create().get();
		WallpaperService.Engine engine = service.onCreateEngine();
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 90, 160);
		engine.onVisibilityChanged(true);

		int background = BitmapFactory.decodeResource(service.getResources(), R.drawable.bg1).getPixel(0, 0);
		int[] first = frame();
		// At least one pixel must equal the background's corner colour, and at least one must
		// differ, from an element drawn over it.
		assertTrue(Arrays.stream(first).anyMatch(pixel -> pixel == background));
		assertTrue(Arrays.stream(first).anyMatch(pixel -> pixel != background));
		// Advancing 40 ms runs exactly the one draw that the previous frame posted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
		assertFalse(Arrays.equals(first, frame()));

		engine.onVisibilityChanged(false);
		int[] hidden = frame();
		// 400 ms would cover ten frames if hiding had not stopped the loop, so an unchanged bitmap
		// shows that nothing was reposted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertArrayEquals(hidden, frame());
	}
}
