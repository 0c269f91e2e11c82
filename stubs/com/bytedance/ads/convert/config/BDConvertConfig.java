// Stand-in for the ByteDance ad-conversion SDK's settings (com.bytedance.ads.convert.config): holds what the
// app sets.
package com.bytedance.ads.convert.config;

public class BDConvertConfig {
    private boolean enableLog;

    public void setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
    }

    public boolean isEnableLog() {
        return enableLog;
    }
}
