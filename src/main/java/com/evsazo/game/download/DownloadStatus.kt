package com.evsazo.game.download

/**
 * Declaration order fixes each ordinal, so reordering changes ordinal values.
 */
enum class DownloadStatus { 
    PENDING, //待下载
    DOWNLOADING, //下载中
    PAUSE, //暂停
    COMPLETED, //下载完成
    ERROR //下载错误
}
