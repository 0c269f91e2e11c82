// Stand-in for Baidu's channel reader (com.baidu.appwalle), which reads a channel payload that Baidu's
// packaging writes into the installed apk's signing block. No apk of this build carries one, so the
// payload is always empty here.
package com.baidu.appwalle;

import android.content.Context;

public final class ChannelReader {
    private ChannelReader() {
    }

    /** The channel payload packed into the installed apk; "" when none is packed. */
    public static String get(Context context) {
        return "";
    }
}
