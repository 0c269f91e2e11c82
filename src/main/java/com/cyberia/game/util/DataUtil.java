/*
 * Reads JSON that other code stored in shared preferences and turns it into the logged-in user,
 * the member info, the running activity and the config. Each getter parses the stored entry again
 * on every call, so nothing is cached here. Login state depends only on the user id in the stored
 * login record.
 */
package com.cyberia.game.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.bean.ConfigInfo;
import com.cyberia.game.bean.LoginCheckInfo;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.WyActivityInfo;

/** Reads what the app has stored about the logged-in user, the config and the current activity. */
public class DataUtil {

    private static <T> T read(Context context, String key, Class<T> type) {
        String json = SPUtils.getSharedStringData(context, key);
        // A missing or empty entry gives null, but malformed JSON makes Gson throw instead of
        // returning null.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, type);
    }

    /** The user stored by the code login (sp_key_login_info), or null. */
    private static LoginCheckInfo.UsersBean getLoginInfo(Context context) {
        return read(context, "sp_key_login_info", LoginCheckInfo.UsersBean.class);
    }

    public static boolean isLogin(Context context) {
        // Only the user id counts, so a stored record that has a token but no user id reads as
        // logged out.
        return !TextUtils.isEmpty(getUserId(context));
    }

    public static String getUserId(Context context) {
        LoginCheckInfo.UsersBean user = getLoginInfo(context);
        // A missing record and a null field both become "", so callers never get null.
        return user == null || user.getUser_id() == null ? "" : user.getUser_id();
    }

    public static String getToken(Context context) {
        LoginCheckInfo.UsersBean user = getLoginInfo(context);
        return user == null || user.getToken() == null ? "" : user.getToken();
    }

    public static String getUsername(Context context) {
        LoginCheckInfo.UsersBean user = getLoginInfo(context);
        return user == null || user.getUsername() == null ? "" : user.getUsername();
    }

    /** The member name of the stored member info. */
    public static String getUsername2(Context context) {
        // Unlike getUsername, this reads the separate member-info entry, so the two names can
        // differ.
        String name = getMemberInfo(context).getMember_name();
        return name == null ? "" : name;
    }

    /** The stored member info; an empty one when there is none. */
    public static MemberInfo getMemberInfo(Context context) {
        MemberInfo info = read(context, "sp_key_member_info", MemberInfo.class);
        // This never returns null. When nothing is stored, callers get a MemberInfo with default
        // fields.
        return info == null ? new MemberInfo() : info;
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null from Settings.Secure becomes "".
        return id == null ? "" : id;
    }

    /** Logs out: forgets the login and the member info. */
    public static void clearData(Context context) {
        SPUtils.setSharedObjectData(context, "sp_key_login_info", null);
        SPUtils.setSharedObjectData(context, "sp_key_member_info", null);
    }

    /** The running activity stored by getActivity (sp_key_is_get_activity2), or null. */
    public static WyActivityInfo getActivityData2(Context context) {
        return read(context, "sp_key_is_get_activity2", WyActivityInfo.class);
    }

    public static boolean isActivity(Context context) {
        // This only checks that an entry exists and parses; none of its fields are examined.
        return getActivityData2(context) != null;
    }

    public static boolean getIsActivity(Context context) {
        return isActivity(context);
    }

    public static String getActivity2Thumb(Context context) {
        WyActivityInfo info = getActivityData2(context);
        // "" is returned only when no activity is stored; otherwise the stored activity's own
        // value is returned as it is.
        return info == null ? "" : info.getThumb();
    }

    public static String getActivity2Img(Context context) {
        WyActivityInfo info = getActivityData2(context);
        return info == null ? "" : info.getImg();
    }

    public static String getActivity2Url(Context context) {
        WyActivityInfo info = getActivityData2(context);
        return info == null ? "" : info.getUrl();
    }

    public static String getActivity2VerifyLogin(Context context) {
        WyActivityInfo info = getActivityData2(context);
        return info == null ? "" : info.getVerify_login();
    }

    /** The search box hint from the stored config (sp_key_config_info). */
    public static String getApp_home_search_default_title(Context context) {
        ConfigInfo config = read(context, "sp_key_config_info", ConfigInfo.class);
        // Falls back to "" in the same way when no config has been stored.
        return config == null ? "" : config.getApp_home_search_default_title();
    }
}
