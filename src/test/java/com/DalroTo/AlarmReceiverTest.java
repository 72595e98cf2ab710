/*
 * Each test starts with one pending alarm from AlarmService.startAlarm, then either fires that
 * alarm or sends a boot broadcast. It then checks notification 1250, the "Brojac" counter in the
 * wallpaper preferences, and how many alarms remain pending. Native graphics mode gives the
 * bitmaps real pixels to compare.
 */
package com.DalroTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlarmReceiverTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
	private final SharedPreferences prefs = context.getSharedPreferences(WallpaperActivity.SHARED_PREFS_NAME, Context.MODE_PRIVATE);

	@Before
	public void alarmPendingAsAfterTheFirstLaunch() {
		new AlarmService(context).startAlarm();
	}

	private Notification notification() {
		// The broadcast is only queued; idling the main looper runs the receiver before the
		// notification is read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1250);
	}

	private void assertPicture(int drawable, Notification notification) {
		Bitmap picture = notification.extras.getParcelable(Notification.EXTRA_PICTURE);
		// Only the top-left pixel is compared, so any picture whose corner pixel matches the
		// expected drawable passes.
		assertEquals(BitmapFactory.decodeResource(context.getResources(), drawable).getPixel(0, 0), picture.getPixel(0, 0));
	}

	private void boot() {
		context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void alarmPostsTheCountersPictureAndSchedulesTheNext() throws Exception {
		// The alarm's broadcast, delivered while that alarm is still pending.
		alarms.peekNextScheduledAlarm().operation.send();
		Notification notification = notification();
		assertPicture(R.drawable.bg6, notification);
		assertEquals(context.getString(R.string.notification_from), notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(context.getString(R.string.notification_icon_text), notification.actions[0].title);
		// One fired alarm is expected to leave the counter at 6, show bg6, and leave exactly one
		// alarm pending again.
		assertEquals(6, prefs.getInt("Brojac", 0));
		assertEquals(1, alarms.getScheduledAlarms().size());
	}

	@Test
	public void alarmAtNineShowsTheLastPictureAndEndsTheChain() {
		// commit writes synchronously, so the receiver reads 9. It should then raise the counter
		// to 10, show bg10 and schedule nothing more.
		prefs.edit().putInt("Brojac", 9).commit();
		alarms.fireAlarm(alarms.peekNextScheduledAlarm());
		assertPicture(R.drawable.bg10, notification());
		assertEquals(10, prefs.getInt("Brojac", 0));
		assertNull(alarms.peekNextScheduledAlarm());
	}

	@Test
	public void bootReschedulesOnlyWhileTheCounterIsNineOrBelow() {
		prefs.edit().putInt("Brojac", 9).commit();
		boot();
		assertEquals(1, alarms.getScheduledAlarms().size());

		prefs.edit().putInt("Brojac", 10).commit();
		// Unlike peek, getNextScheduledAlarm removes the alarm, so the second boot check sees only
		// what that boot schedules.
		alarms.getNextScheduledAlarm(); // a reboot drops the pending alarm
		boot();
		assertNull(alarms.peekNextScheduledAlarm());
	}
}
