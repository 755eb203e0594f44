/*
 * Network helpers for the downloader: one parses a video page into NetData on the IO dispatcher,
 * the other queues that video with DownloadManager and suspends in DownloadCoroutine while the
 * download is followed.
 */
package com.mibezo.hercules.likee.util

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import app.binding.DownloadCoroutine
import app.binding.NetData
import app.binding.ParseHtmlCoroutine
import app.download.MainViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the video's page off the main thread; null when the page can't be read.
 */
suspend fun requestNetData(url: String): NetData? = withContext(Dispatchers.IO) {
    ParseHtmlCoroutine(url).parse()
}

/**
 * Queues the video's file with DownloadManager and follows it until DownloadCoroutine stores the row.
 * Nothing happens without page data.
 */
suspend fun saveVideo(netData: NetData?, context: Context) {
    if (netData == null) return
    val request = DownloadManager.Request(Uri.parse(netData.videoUri))
        .setMimeType("video/mp4")
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES, "likee." + netData.id + ".mp4")
    val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    // Starts at START and is passed by reference, so DownloadCoroutine can change the state in
    // place.
    val status = Ref.ObjectRef<MainViewModel.DownloadState>()
    status.element = MainViewModel.DownloadState.START
    DownloadCoroutine(status, manager, manager.enqueue(request), netData, context).run()
}
