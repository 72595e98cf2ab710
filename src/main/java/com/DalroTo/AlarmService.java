package com.DalroTo;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.Calendar;

/**
 * Schedules the single "opaliAlarmPoso" broadcast delivered to AlarmReceiver.
 */
public class AlarmService {

	public Context context;
	public PendingIntent mAlarmSender; 
    public AlarmManager am;
	public AlarmService(Context context) {
        this.context = context;
    }
	public void startAlarm() {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MINUTE, 1);

		Intent intent = new Intent(this.context, AlarmReceiver.class);
		intent.setAction("opaliAlarmPoso");
        // Request code 0 and the same action always yield the same PendingIntent, so a new set()
        // replaces any alarm still pending.
        mAlarmSender = PendingIntent.getBroadcast(context, 0, intent, 0);      
		// ELAPSED_REALTIME_WAKEUP counts time spent asleep and wakes the device.
		am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// fires one day from now
		am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()
				+ AlarmManager.INTERVAL_DAY, mAlarmSender);
	}
	

	/**
	 * Cancels the alarm that startAlarm sets (the same PendingIntent), then clears both fields.
	 */
	public void stopAlarm() {
		am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.cancel(PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class).setAction("opaliAlarmPoso"), 0));
		mAlarmSender = null;
		am = null;
	}
	

}
