/*
 * Launches MainActivity through the manifest's launcher intent and checks what it schedules and
 * starts. The first launch must schedule one alarm a day ahead with action "opaliAlarmPoso"; a
 * second launch must schedule none. The set-wallpaper button must open a live-wallpaper preview on
 * newer platforms and the chooser with a toast on older ones. The activity must register its
 * slider receiver and drop it on destroy.
 */
package com.DalroTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final ShadowAlarmManager alarms = shadowOf(
			(AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));

	// Starts the screen as its launcher entry in the manifest does.
	private ActivityController<MainActivity> start() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Confirms that the manifest's launcher entry points at MainActivity, so the tests start
		// the screen the way the device would.
		assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, launcher).setup();
	}

	private MainActivity launch() {
		return start().get();
	}

	@Test
	public void firstLaunchAloneSchedulesTheDailyAlarm() {
		MainActivity activity = launch();
		assertEquals(R.id.moreLiveWallI, activity.morelivewallpapers.getId());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		// The one-second tolerance covers the elapsed time between scheduling the alarm and
		// reading the clock here.
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getTriggerAtMs() - SystemClock.elapsedRealtime(), 1000);
		assertEquals("opaliAlarmPoso", shadowOf(alarm.operation).getSavedIntent().getAction());

		// The first alarm was already taken off the list above, so any alarm found now must come
		// from this second launch.
		launch();
		assertNull(alarms.peekNextScheduledAlarm());
	}

	@Test
	public void setWallpaperOpensThePreviewOfTheDeclaredLiveWallpaper() throws Exception {
		MainActivity activity = launch();
		activity.takeMeThereI.performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		ComponentName wallpaper = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		// Resolving the component through the package manager checks the manifest declaration: the
		// service must be WallpaperActivity, bound only with BIND_WALLPAPER, with metadata
		// pointing to wp_resource.
		ServiceInfo service = activity.getPackageManager().getServiceInfo(wallpaper, PackageManager.GET_META_DATA);
		assertEquals(WallpaperActivity.class.getName(), service.name);
		assertEquals(Manifest.permission.BIND_WALLPAPER, service.permission);
		assertEquals(R.xml.wp_resource, service.metaData.getInt(WallpaperService.SERVICE_META_DATA));
	}

	@Test
	public void belowJellyBeanSetWallpaperOpensTheChooserWithAToast() {
		MainActivity activity = launch();
		// SDK_INT is changed after launch, so only the click handler sees level 15.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 15);
		activity.takeMeThereI.performClick();
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER,
				shadowOf(activity).getNextStartedActivity().getAction());
		// The toast must name the 'Live Wallpaper' entry in quotes, so the user knows what to pick
		// in the chooser.
		assertTrue(ShadowToast.getTextOfLatestToast().contains("'Live Wallpaper'"));
	}

	@Test
	public void moreWallpapersOpensTheStorePage() {
		MainActivity activity = launch();
		activity.morelivewallpapers.performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The link must match exactly, including the encoded developer name.
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", intent.getDataString());
	}

	@Test
	public void backFinishesAndDestroyUnregistersTheSliderReceiver() {
		ActivityController<MainActivity> controller = start();
		Intent slider = new Intent("com.ironsource.mcslidermenu.MCWidgetCallbackAction");
		// The receiver for the slider's callback action must be registered once setup has run, and
		// gone after destroy.
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(slider).isEmpty());
		controller.get().onBackPressed();
		assertTrue(controller.get().isFinishing());
		controller.destroy();
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(slider).isEmpty());
	}
}
