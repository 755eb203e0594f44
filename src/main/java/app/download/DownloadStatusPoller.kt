/*
 * Tracks one DownloadManager entry by its id and turns its status rows into a progress percentage
 * and a final state on the shared view model. The poll coroutine loops while the view model state
 * is START, reads status and byte counts from a fresh cursor each pass, and writes to the view
 * model on the main dispatcher. On success it saves a LikeeVideo, built from the downloaded file's
 * uri and the request's fields, through the view model's repository. A failed status or a missing
 * row sets FAIL instead, and both end states set canDownload back to true and stop the loop.
 */
package app.download

import android.app.DownloadManager
import app.binding.NetData
import app.database.LikeeVideo
import com.mibezo.hercules.likee.getByteArray
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DownloadStatusPoller(
        private val viewModel: MainViewModel,
        private val downloadManager: DownloadManager,
        private val downloadId: Long,
        private val request: NetData
) {
    // Queries the download manager repeatedly while the download is in the START state.
    suspend fun poll() {
        // The loop exits only after a branch moves the state to COMPLETE or FAIL, so the pending,
        // running and paused statuses keep it querying.
        while (viewModel.state.value == MainViewModel.DownloadState.START) {
            val query = DownloadManager.Query().setFilterById(downloadId)
            // A new cursor is opened each pass and closed at the end of that same pass.
            val cursor = downloadManager.query(query)

            val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
            val bytesTotalIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
            val bytesSoFarIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)

            // If no row matches the id, the entry was removed, and the download ends as a failed one.
            if (cursor.moveToFirst()) {
                when (cursor.getInt(statusIndex)) {
                    DownloadManager.STATUS_PENDING -> {
                        withContext(Dispatchers.Main) {
                            viewModel.rateLive.value = 0
                        }
                        println("pending!!!!!")
                    }

                    DownloadManager.STATUS_RUNNING -> {
                        val totalBytes = cursor.getInt(bytesTotalIndex)
                        val bytesSoFar = cursor.getInt(bytesSoFarIndex)

                        // A total that isn't known yet (-1 or 0) gives no progress.
                        if (totalBytes > 0) withContext(Dispatchers.Main) {
                            // The product is taken as a Long so large byte counts don't overflow
                            // Int, for example 1,500 of 6,000 bytes gives 150,000 / 6,000 = 25
                            // percent.
                            viewModel.rateLive.value = (bytesSoFar * 100L / totalBytes).toInt()
                        }

                        println("STATUS_RUNNING!!!!!")
                    }

                    DownloadManager.STATUS_PAUSED -> {
                        println("STATUS_PAUSED!!!!!")
                    }

                    DownloadManager.STATUS_SUCCESSFUL -> {
                        withContext(Dispatchers.Main) {
                            viewModel.rateLive.value = 100

                            // The value 100 stays shown for half a second before COMPLETE is set,
                            // which also ends the loop after this pass.
                            delay(500L)
                            viewModel.state.value = MainViewModel.DownloadState.COMPLETE

                            // canDownload is reset here and in both failure paths, so every end
                            // state sets it back to true.
                            viewModel.canDownload = true
                            val videoFileUri = downloadManager.getUriForDownloadedFile(downloadId).toString()
                            // The thumbnail and avatar bytes are fetched from the request's urls
                            // and stored in the video record next to the file uri.
                            val thumbnailFile = getByteArray(request.thumbnailUrl)
                            val userAvatarFile = getByteArray(request.avatarUrl)
                            val video = LikeeVideo(
                                    videoFileUri,
                                    request.id,
                                    thumbnailFile,
                                    userAvatarFile,
                                    request.likeCount,
                                    request.date,
                                    request.uid,
                                    request.userName
                            )
                            viewModel.repository.insertVideo(video)
                        }
                    }

                    DownloadManager.STATUS_FAILED -> {
                        withContext(Dispatchers.Main) {
                            viewModel.state.value = MainViewModel.DownloadState.FAIL
                            viewModel.canDownload = true
                        }
                    }
                }
            } else withContext(Dispatchers.Main) {
                viewModel.state.value = MainViewModel.DownloadState.FAIL
                viewModel.canDownload = true
            }
            cursor.close()
        }
    }
}
