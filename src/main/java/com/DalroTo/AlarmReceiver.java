/*
 * Handles two broadcasts: boot completion, which re-arms the alarm, and the custom alarm action,
 * which posts a notification with a large picture and then re-arms. A counter stored under
 * "Brojac" in the shared preferences both picks the picture and limits the run: values 5 to 9
 * select bg6 to bg10, and each notification adds one. Scheduling goes through AlarmService, as
 * stopAlarm followed by startAlarm.
 */
package com.DalroTo;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

public class AlarmReceiver extends BroadcastReceiver 
{	
	public Bitmap pozadina;
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		SharedPreferences prefsBrojac = context.getSharedPreferences(WallpaperActivity.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		// A default of 5 means a fresh install shows bg6 first.
		int brojacNotifikacija = prefsBrojac.getInt("Brojac", 5);					
		if(brojacNotifikacija == 5){
			pozadina = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg6);
		}else if(brojacNotifikacija == 6){
			pozadina = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg7);
		}else if(brojacNotifikacija == 7){
			pozadina = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg8);
		}else if(brojacNotifikacija == 8){
			pozadina = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg9);
		}else if(brojacNotifikacija == 9){
			pozadina = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg10);
		}	
	          
        if (intent.getAction().equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)) {        	
            // Alarms set through AlarmManager do not survive a reboot, so the boot broadcast
            // re-arms it, but only while the counter still has a picture left.
            if(brojacNotifikacija <= 9){
            	AlarmService alarm = new AlarmService(context);
            	// Cancelling first clears any alarm queued with the same PendingIntent before a
            	// new one is set.
            	alarm.stopAlarm();
        		alarm.startAlarm();
			}
              
        }else  if (intent.getAction().equalsIgnoreCase("opaliAlarmPoso")) {

    		Intent resultIntent = new Intent(context, MainActivity.class);
    		resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    		PendingIntent resultPendingIntent = PendingIntent.getActivity(
    				context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

    		NotificationManager mNM = (NotificationManager) context
    				.getSystemService(Context.NOTIFICATION_SERVICE);

    		NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
    				.setSmallIcon(R.drawable.ic_launcher)
    		    	.setContentTitle(context.getString(R.string.notification_from))
    		    	.setContentText(context.getString(R.string.notification_main_text))
    		    	.setDefaults(Notification.DEFAULT_ALL)   	    
    		    	.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(pozadina));
    		 builder.setContentIntent(resultPendingIntent);
    		 builder.addAction(R.drawable.ic_launcher,context.getString(R.string.notification_icon_text), resultPendingIntent);
    		         

    		// The fixed id makes each new notification replace the previous one rather than stack
    		// beside it.
    		mNM.notify(1250, builder.build());
    		AlarmService alarm = new AlarmService(context);
    		// Trace: counter 9 shows bg10, becomes 10, and no alarm is set, so a fresh counter
    		// yields five notifications (5 through 9).
    		brojacNotifikacija++;
    		if(brojacNotifikacija <= 9){        	
	            	alarm.stopAlarm();
		        	alarm.startAlarm();
			}
    		// Saved after the increment so the next alarm or boot reads the advanced value.
    		SharedPreferences.Editor prefsEditor = prefsBrojac.edit();
			prefsEditor.putInt("Brojac", brojacNotifikacija);
			prefsEditor.commit();
			prefsEditor.apply();
          }
	}

}
