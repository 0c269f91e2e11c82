/* Stand-in for OkServer (com.lzy.net:okserver, not served): the download queue; no task runs through it here. */
package com.lzy.okserver;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;

import java.util.ArrayList;
import java.util.List;

public class OkDownload {
    private static final OkDownload instance = new OkDownload();
    private final List<XExecutor.OnAllTaskEndListener> listeners = new ArrayList<>();

    public static OkDownload getInstance() {
        return instance;
    }

    /** Tasks for the given records; none run here, so there are none to restore. */
    public static List<DownloadTask> restore(List<Progress> progressList) {
        return new ArrayList<>();
    }

    /**
     * Empty here; OkServer pauses every task in its queue.
     */
    public void pauseAll() {
    }

    public void addOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        // Kept, but never called, since no task ends here.
        listeners.add(listener);
    }

    public void removeOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        listeners.remove(listener);
    }
}
