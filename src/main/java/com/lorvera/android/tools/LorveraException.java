package com.lorvera.android.tools;

/**
 * 
 * Exception thrown by the SDK
 */
public class LorveraException extends Exception {
    
	/**
	 * Constructor of LorveraException 
	 */
	public LorveraException() {}

	/**
	 *  Constructor of LorveraException
	 * @param msg error message
	 */
	public LorveraException(String msg) {
		super(msg);
	}

	/**
	 *  Constructor of LorveraException
	 * @param cause cause
	 */
	public LorveraException(Throwable cause) {
		super(cause);
	} 

	/**
	 *  Constructor of LorveraException
	 * @param msg error message
	 * @param cause cause
	 */
	public LorveraException(String msg, Throwable cause) {
		// Keeps both the message and the cause, so the original stack trace is reported.
		super(msg, cause);
	}
}
