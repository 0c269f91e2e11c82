/* Stand-in for OkGo's store of download records (com.lzy.okgo.db.DownloadManager, not served): nothing runs
 * through OkDownload here, so it holds none. */
package com.lzy.okgo.db;

import com.lzy.okgo.model.Progress;

import java.util.ArrayList;
import java.util.List;

public class DownloadManager {
    private static final DownloadManager instance = new DownloadManager();

    public static DownloadManager getInstance() {
        return instance;
    }

    /**
     * Always empty, while OkGo returns its stored download records.
     */
    public List<Progress> getAll() {
        return new ArrayList<>();
    }
}
