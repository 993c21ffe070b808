package com.tk.browser.bitbrowser.util;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class IntentLauncher 
{
	/**
	 * Starts the activity, then calls the matching animation method. A failed lookup or call of
	 * that method is ignored; a failed start reaches the caller.
	 */
	public static void launchWithAnimation(Activity activity, Intent intent, String animationMethodName)
	{
		try
		{
			intent.putExtra("backAnimation", animationMethodName);
			activity.startActivity(intent);
			IntentLauncher instance = new IntentLauncher();
			// Looks up "<name>Animation(Activity)" on this class by reflection; any failure is ignored
			Method animationMethod = instance.getClass().getMethod(animationMethodName+"Animation", Activity.class);
			animationMethod.invoke(instance, activity);
		}catch(NoSuchMethodException | IllegalAccessException | InvocationTargetException e)
		{
		}
	}
	
	public static void launchWithAnimation(Activity activity, Class target, String animationMethodName)
	{
		try
		{
			// Reports a failure to build the Intent or to start the activity.
			launchWithAnimation(activity, new Intent(activity, target), animationMethodName);
		}
		catch(Exception e)
		{
			Toast.makeText(activity, "An error occured "+e.toString(), Toast.LENGTH_LONG).show();
		}
	}
}
