/*
 * Collects facts about the device, the build and the install, such as channel, versions, brand,
 * IMEI and MAC, plus helpers for formatting and for checking whether other apps are present. The
 * lookups that can fail catch the failure, or a null, and return "", 0 or false instead of
 * throwing.
 */
package com.cyberia.game.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.cyberia.common.commonutils.Base64;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.security.Md5Security;

import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Locale;

/** Facts about this device, this install and the channel it came from. */
public class DeviceUtil {
    /** Channel of an apk that carries none. */
    private static final String DEFAULT_CHANNEL = "9917";

    public static String getChannel(Context context) {
        String channel = ChannelReaderUtil.getChannel(context);
        // ChannelReaderUtil returns "" both when the apk has no comment and when it cannot be
        // read, so both cases fall back to DEFAULT_CHANNEL.
        return TextUtils.isEmpty(channel) ? DEFAULT_CHANNEL : channel;
    }

    public static String getUMChannel(Context context) {
        return getChannel(context);
    }

    /** The Umeng app key from the manifest meta-data UMENG_APPKEY, or "". */
    public static String getUMCKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            // metaData is null when the manifest declares no meta-data, and getString returns null
            // when the key is missing or its value is not a string.
            String key = meta == null ? null : meta.getString("UMENG_APPKEY");
            return key == null ? "" : key;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isZh(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        // Only the language is compared, so every Chinese locale counts, whatever its country.
        return locale != null && "zh".equals(locale.getLanguage());
    }

    public static String getBase64(String text) {
        // The text is always encoded as UTF-8 bytes, so the result does not depend on the device's
        // default charset; a null text throws.
        return Base64.encode(text.getBytes(StandardCharsets.UTF_8));
    }

    /** The IMEI when the app may read it, else "". */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getDeviceId();
            // Any exception, such as a SecurityException when the phone-state permission is
            // missing, gives "".
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /** MD5 of the current time in seconds, sent as the request's "encryption" header. */
    public static String getTimeMd5() {
        return Md5Security.getMD5(String.valueOf(TimeUtil.istime()));
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // Returns 0 only when the app's own package cannot be looked up.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String buildUserAgent(Context context, String channel) {
        // Builds "Android/<release> (<brand> <model>) <package>/<versionName> channel/<channel>",
        // with the version left empty when it cannot be read.
        return "Android/" + getSystemVersion() + " (" + getPhoneBrand() + " " + getPhoneModel() + ") "
                + context.getPackageName() + "/" + getVersion(context) + " channel/" + channel;
    }

    /** The Wi-Fi MAC address read from the network interface, or "". */
    public static String getMacFromHardware(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                // Only the wlan0 interface counts, and interfaces with no hardware address are
                // skipped before the name is compared.
                if (mac == null || !nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // A byte is formatted as unsigned, so 0xAB gives "AB:" rather than a negative
                    // number.
                    sb.append(String.format("%02X:", b));
                }
                // Drops the trailing colon, so bytes 02 00 1A give "02:00:1A", and an empty
                // address gives "".
                return sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
            }
        } catch (Exception ignored) {
            // no readable interface
        }
        // Reached when no wlan0 interface has an address or when the interface list could not be
        // read.
        return "";
    }

    /** value left-padded with zeros to length digits. */
    public static String frontCompWithZore(int length, int value) {
        // Builds a format such as "%04d", so length 4 and value 7 give "0007". A wider value is
        // not cut, so length 2 and value 123 give "123".
        return String.format(Locale.US, "%0" + length + "d", value);
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean checkAliPayInstalled(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        // Checks whether any app handles the alipays scheme rather than checking for a package
        // name.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            // getPackageInfo throws for a package this app cannot see, and that is taken to mean
            // the app is not installed.
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
