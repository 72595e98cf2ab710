/*
 * Full-screen entry screen of the app. onCreate initializes the ad libraries, sets the layout
 * through the slider, starts the first alarm only on first launch, wires the two image buttons and
 * registers a broadcast receiver that onDestroy unregisters. One button shows an interstitial and,
 * in its confirmation callback, opens the system's live wallpaper screen for WallpaperActivity;
 * the other opens a store page in a viewer. Back is handled the same way, finishing only from the
 * interstitial callback.
 */
package com.DalroTo;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;
import com.startapp.android.publish.StartAppSDK;

public class MainActivity extends Activity 
{
	ImageView takeMeThereI, morelivewallpapers;
	BroadcastReceiver br;
	PendingIntent pi;
	public boolean prviPut;	
    
	private final String MC_BUTTON_CALLBACK_ID = "mc_button";
	private BroadcastReceiver mcSliderReceiver;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	    		WindowManager.LayoutParams.FLAG_FULLSCREEN);		
		
        MobileCore.init(this, getString(R.string.mobileCoreHash), MobileCore.LOG_TYPE.PRODUCTION, MobileCore.AD_UNITS.ALL_UNITS);		
		StartAppSDK.init(this, getString(R.string.startUpDeveloperID), getString(R.string.startUpAppID), true);
		
		
		// The layout is installed via the slider instead of setContentView, and the findViewById
		// calls below rely on it being in place.
		MobileCore.getSlider().setContentViewWithSlider(this, R.layout.main);
        
		 SharedPreferences prefBrojac = getSharedPreferences(WallpaperActivity.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
         // A missing key reads as true, so a fresh install counts as the first launch.
         prviPut = prefBrojac.getBoolean("PrviPut", true);
         
        if(prviPut){
 		    // After this first alarm, AlarmReceiver re-arms on each alarm and on boot, so it need
 		    // not be repeated here.
 		    new AlarmService(this).startAlarm();
 		 	prviPut=false;
	 		SharedPreferences.Editor prefsEditor = prefBrojac.edit();
	 		prefsEditor.putBoolean("PrviPut", prviPut);
	 		prefsEditor.commit();
	 		prefsEditor.apply();	 			 		
	 	}	
        		
				
	
		
		takeMeThereI = findViewById(R.id.takeMeThereI);
		morelivewallpapers = findViewById(R.id.moreLiveWallI);
		
		
		
		takeMeThereI.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MobileCore.showInterstitial(MainActivity.this, new CallbackResponse() {
					@Override
					public void onConfirmation(TYPE type) {
						openSetWallpaperActivity();
			        }
			    });					
			}
		});
		
		morelivewallpapers.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
				
			}
		});
        mcSliderReceiver = new BroadcastReceiver() {            
            @Override
            public void onReceive(Context context, Intent intent) {         	
            }              
        };          
		 // Registered here and unregistered in onDestroy; its onReceive does nothing with the
		 // callback.
		 registerReceiver(mcSliderReceiver, new IntentFilter("com.ironsource.mcslidermenu.MCWidgetCallbackAction"));       
	}

	public void openSetWallpaperActivity()
	{		
		// From Jelly Bean on, the change-live-wallpaper intent can name the component to preview
		// directly; older releases only get the general chooser, so a toast tells the user which
		// entry to pick.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) 
		{		
			// Built from the package name plus ".WallpaperActivity", so the class must keep that
			// name inside this package.
			ComponentName component = new ComponentName(getPackageName(), getPackageName()+".WallpaperActivity");		
			Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component);
			startActivity(intent);
		}
		else
		{
			Toast.makeText(this, "Choose '" + getString(R.string.app_name) + "' in the list to start the Live Wallpaper.", Toast.LENGTH_LONG).show();		
			Intent intent = new Intent();
			intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			startActivity(intent);		
		}
	}
	
	@Override
	public void onBackPressed()
	{	
		// super.onBackPressed is not called; the activity closes only through finish in the
		// confirmation callback.
		MobileCore.showInterstitial(this, new CallbackResponse() {
			
			@Override
			public void onConfirmation(TYPE type) {
				finish();			
						
			}
		});			
	}
	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mcSliderReceiver); 
		
	}
}
