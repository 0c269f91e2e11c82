/*
 * States of a download task, from NONE onward, read by observers and rows.
 */
package com.cyberia.game.util.xdownload;

/**
 * 下载任务的状态.
 */
public enum DownloadState {
    NONE, WAITING, STARTED, STOPPED, ERROR, FINISHED, INSTALLED
}
