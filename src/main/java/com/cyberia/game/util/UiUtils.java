/*
 * Static helpers called from screens: one decides from the distribution channel whether account
 * trading is shown, and the others send analytics events through MobclickAgent with the
 * application context. The Baidu event also reads a click id from PreferUtils and attaches it as
 * an event attribute. No state is kept apart from the fixed channel list.
 */
package com.cyberia.game.util;

import com.cyberia.game.app.GameApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What the app shows per distribution channel, and the analytics events of its screens. */
public class UiUtils {
    /** App-market channels whose rules do not allow account trading. */
    private static final List<String> NO_TRADE_CHANNELS = Arrays.asList("huawei", "oppo", "vivo", "xiaomi");

    /** Whether account trading (its entrances) is shown on this channel. */
    public static boolean getJiaoYiState(String channel) {
        // Matching is exact and case-sensitive, so "Huawei" or a null channel is not in the list
        // and trading stays shown.
        return !NO_TRADE_CHANNELS.contains(channel);
    }

    /** Counts a statistics event the page or screen names (coupon, detail gift …) in analytics. */
    public static void onGameCoupon(String name) {
        MobclickAgent.onEvent(GameApplication.getAppContext(), name);
    }

    /** Reports a Baidu conversion (anti-addiction pass-back) for the stored Baidu click id, as an analytics event. */
    public static void onBaiduGameAddiction(String name) {
        Map<String, String> map = new HashMap<>();
        map.put("type", name);
        // When no click id has been stored, the event is still sent with an empty bd_vid.
        map.put("bd_vid", PreferUtils.getString("baidu_bd_vid", ""));
        // The event id is the same for every call; the caller's name only goes into the "type"
        // attribute.
        MobclickAgent.onEvent(GameApplication.getAppContext(), "ocpcPassBack", map);
    }

    /** Counts a download started from a game's download button. */
    public static void onNotifyDownload(String name) {
        MobclickAgent.onEvent(GameApplication.getAppContext(), name);
    }
}
