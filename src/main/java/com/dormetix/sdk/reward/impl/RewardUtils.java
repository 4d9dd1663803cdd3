/*
 * Helpers for reward requests and logging. appendDeviceInfoToUrl adds URL-encoded device and app
 * fields, and appendTokenToUrl adds an MD5 token computed over the body, the first signature and
 * the device id; md5 and urlEncode support both. Debug state combines a setDebug flag with a
 * one-time check for a "hola_reward_sdk_debug" file, and when that file exists it forces debug on
 * regardless of setDebug. warn and printDebug always log under the same tag.
 */
package com.dormetix.sdk.reward.impl;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class RewardUtils {
	private static boolean debugMode = false;
	/**
	 * -1 means the file has not been checked yet, 1 means it exists, and 0 means it does not.
	 */
	private static int debugFlagState = -1;

	public static String appendTokenToUrl(String body, String url) {
		try {
			String key = DeviceInfo.getSignatures()[0];
			String deviceId = DeviceInfo.getDeviceId();
			String signSrc = body + key + deviceId;
			String digest = md5(signSrc);
			// Any '?' already in url selects '&' as the separator. For example,
			// "…/on_reward?__request_id=x" becomes "…/on_reward?__request_id=x&__token=" followed
			// by 32 hex characters.
			url = url + ((url.contains("?")) ? "&" : "?") + "__token=" + digest;
			debug("signRequestBody url=" + url);
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return url;
	}

	public static void debug(String msg) {
		try {
			msg = msg != null ? msg : "null";
			if (isDebug()) {
				Log.d("AD_REWARD_1.2.0", msg);
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	public static void debug(String msg, Throwable t) {
		try {
			msg = msg != null ? msg : "null";
			if (isDebug()) {
				Log.d("AD_REWARD_1.2.0", msg, t);
			} else {
				// Outside debug mode this still logs at debug level, but it prints only the
				// throwable's message instead of its stack trace.
				Log.d("AD_REWARD_1.2.0", msg + "\n"
						+ ((t == null) ? "null" : t.getMessage()));
			}
		} catch (Throwable ta) {
			ta.printStackTrace();
		}
	}

	public static void setDebug(boolean isDebug) {
		if (debugFlagState == 1) {
			// While the file forces debug on, this call only logs. debugMode is still updated, but
			// isDebug ignores it as long as the state is 1.
			printDebug("setDebug failed, is force debug by file hola_reward_sdk_debug");
		}
		debugMode = isDebug;
	}

	public static boolean isDebug() {
		if (debugFlagState == -1) {
			File debugFlagFile = new File(
					Environment.getExternalStorageDirectory(),
					"hola_reward_sdk_debug");
			debugFlagState = debugFlagFile.exists() ? 1 : 0;
			// This goes through warn, which never calls isDebug, so there is no recursion, and the
			// message appears once per process because the state is cached.
			warn("debug mode-2 is " + debugFlagState);
		}
		return (debugFlagState == 1) ? true : debugMode;
	}

	public static void warn(String msg) {
		try {
			Log.w("AD_REWARD_1.2.0", msg != null ? msg : "null");
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	public static void printDebug(String msg) {
		try {
			Log.d("AD_REWARD_1.2.0", msg != null ? msg : "null");
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	public static String appendDeviceInfoToUrl(String url) {
		String request_id = UUID.randomUUID().toString();
		url = url + ((url.contains("?")) ? "&" : "?") + "__request_id="
				+ urlEncode(request_id + "");
		// Each trailing + "" turns a null getter result into the string "null" before encoding,
		// since URLEncoder.encode does not accept null.
		url += "&__model=" + urlEncode(DeviceInfo.getBuildModel() + "");
		url += "&__brand=" + urlEncode(DeviceInfo.getBuildBrand() + "");
		url += "&__sdk_ver=" + urlEncode(DeviceInfo.getSdkVer() + "");
		url += "&__imsi=" + urlEncode(DeviceInfo.getImsi() + "");
		url += "&__wifi_ip=" + urlEncode(DeviceInfo.getWifiIp() + "");
		url += "&__pkg=" + urlEncode(DeviceInfo.getPackageName() + "");
		url += "&__ver_code=" + urlEncode(DeviceInfo.getVersionCode() + "");
		url += "&__ver_name=" + urlEncode(DeviceInfo.getVersionName() + "");
		url += "&__device_id=" + urlEncode(DeviceInfo.getDeviceId() + "");
		url += "&__android_id=" + urlEncode(DeviceInfo.getAndroidId() + "");
		url += "&__gaid=" + urlEncode(DeviceInfo.getGaid() + "");
		url += "&__sign=" + urlEncode(DeviceInfo.getSignatures()[0] + "");
		debug("append device info to url " + url);
		return url;
	}

	public static String md5(String val) {
		String rv = "";
		try {
			char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
					'9', 'A', 'B', 'C', 'D', 'E', 'F' };
			MessageDigest alga;

			alga = MessageDigest.getInstance("MD5");

			// getBytes uses the platform default charset, which is UTF-8 on Android.
			alga.update(val.getBytes());

			byte[] digesta = alga.digest();
			int len = digesta.length;
			// create a char array of size 2 times the byte array since
			// every two chars will hold one byte in the hex format

			char[] arr = new char[len * 2];
			int k = 0;
			for (int i = 0; i < len; i++) {
				byte b = digesta[i];

				// Each byte yields two hex digits, high nibble first. The mask after >>> drops
				// sign-extension bits, so byte 0xAB (-85) gives 'A' then 'B'. MD5's 16 bytes
				// therefore become 32 uppercase characters.
				arr[k++] = hexDigits[b >>> 4 & 0x0F];
				arr[k++] = hexDigits[b & 0x0F];
			}
			rv = new String(arr);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// Returns "" if MD5 is unavailable.
		return rv;
	}

	public static String urlEncode(String val) {
		String rv = "";
		try {
			rv = URLEncoder.encode(val, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Returns "" only if UTF-8 is unsupported. Spaces are encoded as '+'.
		return rv;
	}

}
