/* Stand-in for OkServer (com.lzy.net:okserver, not served): the queue's listener type. */
package com.lzy.okserver.task;

public class XExecutor {
    public interface OnAllTaskEndListener {
        void onAllTaskEnd();
    }
}
