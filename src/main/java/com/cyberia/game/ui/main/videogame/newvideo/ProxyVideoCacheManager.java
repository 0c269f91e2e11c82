/*
 * Maps a video address to a file in the app cache's video-cache folder when such a file exists,
 * and otherwise returns the address unchanged. One shared instance is made on the first getProxy
 * call.
 */
package com.cyberia.game.ui.main.videogame.newvideo;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * 视频缓存: 已缓存到本地的视频走本地文件, 否则仍用原地址.
 */
public class ProxyVideoCacheManager {
    private static ProxyVideoCacheManager sProxy;
    private final File cacheDir;

    private ProxyVideoCacheManager(Context context) {
        cacheDir = new File(context.getApplicationContext().getCacheDir(), "video-cache");
    }

    public static ProxyVideoCacheManager getProxy(Context context) {
        if (sProxy == null) sProxy = new ProxyVideoCacheManager(context);
        return sProxy;
    }

    public String getProxyUrl(String url) {
        if (url == null) return null;
        // The file name is the hex form of the address's hashCode; for example, a hash of 255
        // gives the name ff. Only an existing regular file counts as cached, and a null address
        // returns null.
        File cached = new File(cacheDir, Integer.toHexString(url.hashCode()));
        return cached.isFile() ? Uri.fromFile(cached).toString() : url;
    }
}
