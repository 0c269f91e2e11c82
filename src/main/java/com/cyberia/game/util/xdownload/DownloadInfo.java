/*
 * Holds one download task, which DownloadManager creates, updates and shares with observers and
 * list rows. The byte counters are package-private so the manager writes them directly from its
 * download thread. The progress getters turn them into percentages and return 0 while the total is
 * unknown.
 */
package com.cyberia.game.util.xdownload;

/**
 * 一个下载任务: 地址、保存路径、状态和进度. rowId 是游戏 id, 观察者用它认出自己的任务.
 */
public class DownloadInfo {
    private String url;
    private String label;
    private String fileSavePath;
    private String iconPath;
    private String rowId;
    private String packageName;
    private boolean autoResume;
    private boolean autoRename;
    /**
     * A task starts as NONE until DownloadManager moves it to WAITING.
     */
    private DownloadState state = DownloadState.NONE;
    /**
     * Total bytes expected, counting any part already on disk from a resumed run; DownloadManager
     * sets it when a response arrives.
     */
    long fileLength;
    /**
     * Bytes written so far. It is advanced on the download thread and read on the main thread when
     * progress is posted.
     */
    long progressLength;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getRowId() {
        return rowId;
    }

    public void setRowId(String rowId) {
        this.rowId = rowId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
    }

    boolean isAutoResume() {
        return autoResume;
    }

    public void setAutoRename(boolean autoRename) {
        this.autoRename = autoRename;
    }

    public DownloadState getState() {
        return state;
    }

    public void setState(DownloadState state) {
        this.state = state;
    }

    /** 百分比 0..100. */
    public int getProgress() {
        // Integer division truncates, e.g. 425 of 1000 bytes gives 42.
        return fileLength <= 0 ? 0 : (int) (progressLength * 100 / fileLength);
    }

    /** 百分比, 一位小数, 如 "42.5". */
    public String getProgressF() {
        // Locale.US keeps a dot as the decimal mark whatever the device locale, e.g. 425 of 1000
        // bytes gives "42.5".
        return String.format(java.util.Locale.US, "%.1f", fileLength <= 0 ? 0f : progressLength * 100f / fileLength);
    }
}
