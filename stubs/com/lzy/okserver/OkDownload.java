/* Stand-in for OkServer (com.lzy.net:okserver, not served): the download queue; no task runs through it here. */
package com.lzy.okserver;

import com.lzy.okserver.task.XExecutor;

import java.util.ArrayList;
import java.util.List;

public class OkDownload {
    private static final OkDownload instance = new OkDownload();
    private final List<XExecutor.OnAllTaskEndListener> listeners = new ArrayList<>();

    public static OkDownload getInstance() {
        return instance;
    }

    public void addOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        listeners.add(listener);
    }
}
