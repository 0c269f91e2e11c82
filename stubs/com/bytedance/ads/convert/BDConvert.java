// Stand-in for the ByteDance ad-conversion SDK (com.bytedance.ads.convert): an ad-attribution service that is
// not rebuilt here; init only records that it ran and with which settings.
package com.bytedance.ads.convert;

import android.app.Application;

import com.bytedance.ads.convert.config.BDConvertConfig;

public final class BDConvert {
    public static final BDConvert INSTANCE = new BDConvert();
    private BDConvertConfig config;

    private BDConvert() {
    }

    public void init(Application application, BDConvertConfig config) {
        this.config = config;
    }
}
