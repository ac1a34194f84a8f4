/*
 * Keeps the application context and a text size in static fields once the process starts, so other
 * code can read them without a Context.
 */
package es.selnenix.sppee;

import android.app.Application;
import android.content.Context;
import android.util.TypedValue;

public class PosyPsychoApplication extends Application {
	
	private static Context appContext;
	
	/**
	 * Stays 0 until onCreate runs, and is recomputed when the process starts.
	 */
	public static float textSize;

	@Override
	public void onCreate()
	{
		super.onCreate();
		
		appContext = getApplicationContext();
		
		// 9sp converted to pixels for the current display
		PosyPsychoApplication.textSize = TypedValue.applyDimension
				(TypedValue.COMPLEX_UNIT_SP, 9, getResources().getDisplayMetrics());
	}
}
