/*
 * Unchecked exception that carries the given throwable as its cause.
 */
package com.tk.browser.bitbrowser.util;

public class WrappedException extends RuntimeException
{
	public WrappedException(Throwable throwable)
	{
		super(throwable);
	}
}
