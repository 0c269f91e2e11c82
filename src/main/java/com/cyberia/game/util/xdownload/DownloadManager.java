/*
 * Downloads a file per rowId with OkHttp and reports state and progress to registered observers
 * and to the row that started it. startDownload reuses or creates the task's DownloadInfo, records
 * the Call in running, and enqueues it. The response is streamed to disk on OkHttp's thread, and
 * every report is posted to the main thread. finish reports only if running still maps the rowId
 * to that same Call. Because stopDownload removes the entry before cancelling, a stopped or
 * replaced call ends silently.
 */
package com.cyberia.game.util.xdownload;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 游戏安装包下载: 每个 rowId (游戏 id) 一个任务, 可暂停 (stopDownload) 和断点续传 (autoResume 时带 Range 续写).
 * 状态和进度在主线程通知所有观察者和发起任务的条目.
 */
public class DownloadManager {
    /**
     * Created eagerly, so every caller shares one task map and one set of observers.
     */
    private static final DownloadManager instance = new DownloadManager();
    /**
     * Progress is posted at most once per 100 ms, so the main thread is not flooded once per 8 KB
     * chunk.
     */
    private static final long PROGRESS_INTERVAL_MS = 100;

    /** 本次运行中的所有任务, 键为 rowId. */
    public final Map<String, DownloadInfo> mSavedDownloadInfo = new ConcurrentHashMap<>();
    /**
     * Copy-on-write lets an observer register or unregister while the list is being iterated in a
     * callback.
     */
    private final List<DownloadObserver> observers = new CopyOnWriteArrayList<>();
    /**
     * Maps rowId to the Call in flight; presence means "downloading". The Call's identity is what
     * finish and the STARTED post compare against, to drop callbacks from a cancelled call.
     */
    private final Map<String, Call> running = new ConcurrentHashMap<>();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface DownloadObserver {
        void onDownloadStateChanged(DownloadInfo downloadInfo);

        void onDownloadProgressChanged(DownloadInfo downloadInfo);
    }

    public static DownloadManager getInstance() {
        return instance;
    }

    public void registerObserver(DownloadObserver observer) {
        // Registering the same observer twice has no effect, so it is not notified twice.
        if (!observers.contains(observer)) observers.add(observer);
    }

    public void unregisterObserver(DownloadObserver observer) {
        observers.remove(observer);
    }

    public DownloadInfo getDownloadInfo(String rowId) {
        return mSavedDownloadInfo.get(rowId);
    }

    public void startDownload(String url, String label, String savePath, boolean autoResume, boolean autoRename,
                              String rowId, String packageName, String branchName, String introduce, String iconUrl,
                              DownloadViewHolder holder) {
        DownloadInfo info = mSavedDownloadInfo.get(rowId);
        if (info == null) {
            info = new DownloadInfo();
            info.setRowId(rowId);
            mSavedDownloadInfo.put(rowId, info);
        }
        // The holder is handed the task even when a download is already running, so a re-bound row
        // sees the live task.
        holder.update(info);
        // A second start while one is running only rebinds the holder; that holder gets no
        // onWaiting and no callbacks from the running call.
        if (running.containsKey(rowId)) return;
        info.setUrl(url);
        info.setLabel(label);
        info.setFileSavePath(savePath);
        info.setAutoResume(autoResume);
        info.setAutoRename(autoRename);
        info.setPackageName(packageName);
        info.setIconPath(iconUrl);
        final DownloadInfo task = info;
        final File file = new File(savePath);
        // Resuming starts from the size already on disk, e.g. a 3000-byte file sends "Range:
        // bytes=3000-"; otherwise the download starts from byte 0.
        final long from = autoResume && file.isFile() ? file.length() : 0;
        Request.Builder request = new Request.Builder().url(url);
        if (from > 0) request.header("Range", "bytes=" + from + "-");
        Call call = client.newCall(request.build());
        // The Call is registered before it is enqueued, so its callbacks always find their own
        // entry unless it was stopped.
        running.put(rowId, call);
        changeState(task, DownloadState.WAITING);
        holder.onWaiting();
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(call, task, holder, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    // A 206 reply means the server honoured the Range: bytes are appended and
                    // counting starts at from. Any other success overwrites the file from 0. E.g.
                    // from=3000 with a 7000-byte body gives fileLength 10000 on 206, or 7000 on
                    // 200.
                    boolean append = response.code() == 206;
                    task.progressLength = append ? from : 0;
                    task.fileLength = task.progressLength + body.contentLength();
                    handler.post(() -> {
                        // Skips STARTED when the task was stopped or replaced before this post
                        // ran.
                        if (running.get(task.getRowId()) != call) return;
                        changeState(task, DownloadState.STARTED);
                        holder.onStarted();
                    });
                    long last = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            // A stop is noticed between chunks. The IOException leads to finish,
                            // which then stays silent because stopDownload already removed the
                            // entry.
                            if (call.isCanceled()) throw new IOException("Canceled");
                            out.write(buffer, 0, n);
                            task.progressLength += n;
                            long now = System.currentTimeMillis();
                            if (now - last >= PROGRESS_INTERVAL_MS) {
                                last = now;
                                // The post reads the live counters when it runs, so it shows the
                                // latest value, not the one at posting time.
                                handler.post(() -> progress(task, holder));
                            }
                        }
                    }
                    // Runs after the output stream is closed, so the file is complete before
                    // success is reported.
                    finish(call, task, holder, file, null);
                } catch (IOException e) {
                    finish(call, task, holder, null, e);
                }
            }
        });
    }

    /** 暂停: 取消 rowId 的任务, 已写入的部分留着, 下次从那里续传. */
    public void stopDownload(DownloadInfo downloadInfo) {
        // The entry is removed before cancelling, so the cancelled call's finish sees no match and
        // STOPPED stays the final state rather than ERROR.
        Call call = running.remove(downloadInfo.getRowId());
        if (call != null) call.cancel();
        DownloadInfo task = mSavedDownloadInfo.get(downloadInfo.getRowId());
        // Prefers the stored task, so observers get the same object they were tracking even if the
        // caller passed a different DownloadInfo.
        changeState(task != null ? task : downloadInfo, DownloadState.STOPPED);
    }

    private void finish(Call call, DownloadInfo task, DownloadViewHolder holder, File result, Throwable error) {
        handler.post(() -> {
            // remove(key, value) succeeds only while rowId still maps to this exact Call, and it
            // also frees the slot for the next start.
            if (!running.remove(task.getRowId(), call)) return; // 已暂停或已被新任务替换
            if (error == null) {
                // A last progress report comes first, so the row shows the final counts before
                // FINISHED.
                progress(task, holder);
                changeState(task, DownloadState.FINISHED);
                holder.onSuccess(result);
            } else {
                changeState(task, DownloadState.ERROR);
                holder.onError(error, false);
            }
        });
    }

    /**
     * Called only from runnables posted to the main looper.
     */
    private void progress(DownloadInfo task, DownloadViewHolder holder) {
        holder.onLoading(task.fileLength, task.progressLength);
        for (DownloadObserver observer : observers) observer.onDownloadProgressChanged(task);
    }

    /**
     * finish and progress call this on the main thread; startDownload and stopDownload call it on
     * their caller's thread.
     */
    private void changeState(DownloadInfo task, DownloadState state) {
        task.setState(state);
        for (DownloadObserver observer : observers) observer.onDownloadStateChanged(task);
    }
}
