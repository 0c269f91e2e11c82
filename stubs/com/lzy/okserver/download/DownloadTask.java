/* Stand-in for OkServer's download task (com.lzy.okserver.download.DownloadTask, not served). */
package com.lzy.okserver.download;

public class DownloadTask {
}
