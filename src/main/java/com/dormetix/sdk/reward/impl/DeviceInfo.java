/*
 * Static store of device and app facts, read through a weakly held context that init sets. Most
 * getters catch any Throwable and fall back to an empty string, so a missing context or permission
 * yields a blank. The version getters catch only NameNotFoundException. GaidFetchTask fills in the
 * advertising id later on a separate thread, and getGaid returns an empty string until then.
 */
package com.dormetix.sdk.reward.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.dormetix.sdk.reward.BuildConfig;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;

public class DeviceInfo {

	/**
	 * Weak, so DeviceInfo does not keep the context from being garbage collected; once it is,
	 * get() returns null and the catching getters fall back.
	 */
	protected static WeakReference<Context> contextRef;
	/**
	 * Empty until GaidFetchTask stores the id.
	 */
	protected static String gaid = "";

	public static String getBuildBrand() {
		return Build.BRAND;
	}

	public static String getBuildModel() {
		return Build.MODEL;
	}

	public static int getSdkVer() {
		// This is the SDK's own build number; getVersionCode gives the host app's.
		return BuildConfig.VERSION_CODE;
	}

	public static void init(Context context) {
		contextRef = new WeakReference<Context>(context);
		// A new thread on every call; the task holds the context strongly while it runs.
		Thread getGaidThread = new Thread(new GaidFetchTask(context));
		getGaidThread.start();
	}

	protected static String intToIp(int i) {
		return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF)
				+ "." + (i >> 24 & 0xFF);
	}

	public static String getImsi() {
		String imsi = "";
		try {
			TelephonyManager tm = (TelephonyManager) contextRef.get()
					.getSystemService(Context.TELEPHONY_SERVICE);
			// getSubscriberId may return null, for example with no SIM; the raw value is logged
			// before null becomes an empty string.
			imsi = tm.getSubscriberId();
			RewardUtils.debug("got imsi " + imsi);
			imsi = imsi != null ? imsi : "";
		} catch (Throwable t) {
			RewardUtils.debug("get imsi failed", t);
		}
		return imsi;
	}

	public static String getWifiIp() {
		String ip = "";
		try {
			WifiManager wifiManager = (WifiManager) contextRef.get()
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			int i = wifiInfo.getIpAddress();
			ip = intToIp(i);
			RewardUtils.debug("got wifi ip " + ip);
			ip = ip != null ? ip : "";
		} catch (Throwable t) {
			RewardUtils.debug("get wifi ip failed", t);
		}
		return ip;
	}

	public static String getPackageName() {
		String packageName = "";
		try {
			packageName = contextRef.get().getPackageName();
		} catch (Throwable t) {
			RewardUtils.debug("get package name failed", t);
		}
		return packageName;
	}

	public static int getVersionCode() {
		int versionCode = 0;
		try {
			// Flags 0 ask for the package's basic info only, which includes versionCode.
			PackageInfo pi = contextRef.get().getPackageManager()
					.getPackageInfo(contextRef.get().getPackageName(), 0);
			versionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException t) {
			RewardUtils.debug("get version code failed", t);
		}
		return versionCode;
	}

	public static String getVersionName() {
		String versionName = "";
		try {
			PackageInfo pi = contextRef.get().getPackageManager()
					.getPackageInfo(contextRef.get().getPackageName(), 0);
			// A package without a versionName gives null, which is stored as an empty string.
			versionName = pi.versionName;
			versionName = versionName != null ? versionName : "";
		} catch (PackageManager.NameNotFoundException t) {
			RewardUtils.debug("get version name failed", t);
		}
		return versionName;
	}

	public static String getDeviceId() {
		String deviceId = "";
		try {
			TelephonyManager tm = (TelephonyManager) contextRef.get()
					.getSystemService(Context.TELEPHONY_SERVICE);
			// A null id or a SecurityException without the phone state permission both end as an
			// empty string.
			deviceId = tm.getDeviceId();
			deviceId = deviceId != null ? deviceId : "";
		} catch (Throwable t) {
			RewardUtils.debug("get device id failed", t);
		}
		return deviceId;
	}

	public static String getAndroidId() {
		String androidId = "";
		try {
			androidId = Settings.Secure.getString(
					contextRef.get().getContentResolver(),
					Settings.Secure.ANDROID_ID);
			androidId = androidId != null ? androidId : "";
		} catch (Throwable t) {
			RewardUtils.debug("get android id failed", t);
		}
		return androidId;
	}

	public static String getGaid() {
		return gaid;
	}

	public static String[] getSignatures() {
		String signaturesStr[] = new String[1];
		try {
			PackageInfo info = contextRef.get()
					.getPackageManager()
					.getPackageInfo(contextRef.get().getPackageName(),
							PackageManager.GET_SIGNATURES);
			// Resized to one entry per signing certificate, each holding the Base64 of that
			// certificate's digest.
			signaturesStr = new String[info.signatures.length];
			Signature[] signatures = info.signatures;
			int i = 0;
			for (Signature signature : signatures) {
				// "SHA" is the standard JCA name for SHA-1, which yields a 20-byte digest.
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				// Base64.DEFAULT ends the text with a newline, which trim removes; 20 bytes encode
				// to 28 characters.
				signaturesStr[i] = Base64.encodeToString(md.digest(), Base64.DEFAULT)
						.trim();
				i++;
			}
			RewardUtils.debug("got signatures "
					+ TextUtils.join(", ", signaturesStr));
		} catch (Throwable t) {
			RewardUtils.debug("get signatures failed", t);
			// The result is replaced, so a failure still yields one entry, an empty string.
			signaturesStr = new String[1];
			signaturesStr[0] = "";
		}
		return signaturesStr;
	}
}
