/*
 * Exposes the app's custom permission name as a string constant.
 */
package com.telnetec.wyshop;

public final class Manifest {

	public static final class permission {
		public static final String JPUSH_MESSAGE = "com.telnetec.wyshop.permission.JPUSH_MESSAGE";
	}
}
