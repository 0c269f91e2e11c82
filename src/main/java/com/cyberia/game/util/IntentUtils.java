/*
 * Builds an Intent from extras given either as alternating name and value arguments or as a
 * ParamUtils list, puts each value through the matching putExtra overload, and starts the screen.
 * When the context is not an Activity, NEW_TASK is added, because starting a screen from a context
 * that is not an activity requires it.
 */
package com.cyberia.game.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.List;

/**
 * Starts a screen with extras given as name/value pairs: startAty(ctx, Cls.class, "url", url, "title", title),
 * or as a ParamUtils list; startAtyForResult takes the request code last.
 */
public class IntentUtils {

    public static void startAty(Context context, Class<?> cls, Object... nameValues) {
        context.startActivity(intent(context, cls, nameValues));
    }

    public static void startAty(Context context, Class<?> cls, List<ParamUtils.NameValue> nameValues) {
        Intent intent = new Intent(context, cls);
        for (ParamUtils.NameValue nv : nameValues) put(intent, nv.name, nv.value);
        start(context, intent);
    }

    public static void startAtyForResult(Activity activity, Class<?> cls, Object... nameValuesAndCode) {
        // There must be at least one argument, and the last one must be an Integer request code;
        // ("url", u, 5) gives the extra url=u and request code 5.
        int last = nameValuesAndCode.length - 1;
        Object[] nameValues = new Object[last];
        System.arraycopy(nameValuesAndCode, 0, nameValues, 0, last);
        activity.startActivityForResult(intent(activity, cls, nameValues), (Integer) nameValuesAndCode[last]);
    }

    private static Intent intent(Context context, Class<?> cls, Object[] nameValues) {
        Intent intent = new Intent(context, cls);
        // Names must be Strings, and a trailing name with no value is dropped by the i + 1 check.
        for (int i = 0; i + 1 < nameValues.length; i += 2) put(intent, (String) nameValues[i], nameValues[i + 1]);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void put(Intent intent, String name, Object value) {
        // The order of the checks matters: String, Integer and Boolean are also Serializable, so
        // they are tested first. Null values are skipped, and any other object is stored as its
        // String.valueOf text.
        if (value instanceof String) intent.putExtra(name, (String) value);
        else if (value instanceof Integer) intent.putExtra(name, (Integer) value);
        else if (value instanceof Boolean) intent.putExtra(name, (Boolean) value);
        else if (value instanceof Bundle) intent.putExtra(name, (Bundle) value);
        else if (value instanceof Serializable) intent.putExtra(name, (Serializable) value);
        else if (value != null) intent.putExtra(name, String.valueOf(value));
    }
}
