/*
 * Static wrappers over android.util.Log. Overloads taking an Object prefix the message with that
 * object's simple class name in brackets, and the Exception overloads add the stack trace.
 */
package com.lorvera.android.tools;

import android.util.Log;

import com.lorvera.android.LorveraConstant;

/**
 * Every message uses one fixed log tag. Debug output is emitted only when LorveraConstant.DEBUGGING
 * is true, while info and error always log.
 */
public class LorveraLogController {
	public static void debug(String log){
		if (LorveraConstant.DEBUGGING)
			Log.d("Lorvera_3.0.1", log);
	}

	public static void debug(String log, Exception e){
		if (LorveraConstant.DEBUGGING)
			Log.d("Lorvera_3.0.1", log, e);
	}
	
	public static void info(String log){
		Log.i("Lorvera_3.0.1", log);
	}
	
	public static void error(String log){
		Log.e("Lorvera_3.0.1", log);
	}
	
	public static void error(String log, Exception e){
		Log.e("Lorvera_3.0.1", log, e);
	}
	
	/**
	 * desc is dereferenced, so it must be non-null. Passing a LorveraInformationGetter logs
	 * "[LorveraInformationGetter] " followed by the message.
	 */
	public static void debug(String log, Object desc){
		if (LorveraConstant.DEBUGGING)
			Log.d("Lorvera_3.0.1", "[" + desc.getClass().getSimpleName() + "] " + log);
	}

	public static void debug(String log, Exception e, Object desc){
		if (LorveraConstant.DEBUGGING)
			Log.d("Lorvera_3.0.1", "[" + desc.getClass().getSimpleName() + "] " + log, e);
	}
	
	public static void info(String log, Object desc){
		Log.i("Lorvera_3.0.1", "[" + desc.getClass().getSimpleName() + "] " + log);
	}
	
	public static void error(String log, Object desc){
		Log.e("Lorvera_3.0.1", "[" + desc.getClass().getSimpleName() + "] " + log);
	}
	
	public static void error(String log, Exception e, Object desc){
		Log.e("Lorvera_3.0.1", "[" + desc.getClass().getSimpleName() + "] " + log, e);
	}
}
