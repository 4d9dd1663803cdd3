/*
 * Returns a fixed platform name and reads nothing from the device.
 */
package org.cocos2dx.lua;

public class DeviceInfo {

    /**
     * The login platform reported with a login: the device platform.
     */
    public static String get_login_pf() {
        return "android";
    }
}
