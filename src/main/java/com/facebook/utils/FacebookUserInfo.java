/*
 * Plain holder whose id and name are public fields, null until assigned.
 */
package com.facebook.utils;

/**
 * The Facebook user that a login reports to Lua.
 */
public class FacebookUserInfo {
    public String fb_id;
    public String fb_name;
}
