/*
 * Integer codes for Message.what, which FacebookRequests posts and its Handler switches on; each
 * of the ten values selects one Facebook action.
 */
package com.facebook.utils;

public class FacebookRequestType {
	
	public static final int LOGIN 			  = 0;
	public static final int LOGOUT			  = 1;	
	public static final int LOAD_SELF_INFO    = 2;	
	public static final int SHARE_LINKS       = 3;
	public static final int SEND_INVITED      = 4;
	public static final int POST_FEED         = 5;	
	public static final int AUTH_PUBLISH      = 6;
	public static final int SEND_MESSAGE      = 7;
    public static final int SHOW_LIKE_BUTTON  = 8;
    public static final int HIDE_LIKE_BUTTON  = 9;

}
