/*
 * Polls DownloadManager for one download until the shared status leaves START, then records the
 * finished video in the local database. The status lives in a Ref.ObjectRef, so the caller sees
 * each change and can also stop the loop by setting any other state. On success, the main
 * dispatcher sets COMPLETE and builds a LikeeVideo from the NetData and the downloaded file's URI.
 * It then inserts the video through LikeVideoRepository and shows a toast. A failed or vanished
 * entry sets FAIL instead.
 */
package app.binding

import android.app.DownloadManager
import android.content.Context
import android.widget.Toast
import app.database.LikeeVideo
import app.download.MainViewModel
import app.video.repo.LikeVideoRepository
import com.mibezo.hercules.likee.database.VideosDatabase
import com.mibezo.hercules.likee.getByteArray
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadCoroutine(
    private val statusRef: Ref.ObjectRef<MainViewModel.DownloadState>,
    private val downloadManager: DownloadManager,
    private val downloadId: Long,
    private val video: NetData,
    private val context: Context
) {

    suspend fun run() {
        // Pending, running and paused entries change no state, so the loop queries again straight
        // away.
        while (statusRef.element == MainViewModel.DownloadState.START) {
            val query = DownloadManager.Query().setFilterById(downloadId)
            val cursor = downloadManager.query(query)
            val status = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
            if (cursor.moveToFirst() && cursor.getInt(status) == DownloadManager.STATUS_SUCCESSFUL) {
                withContext(Dispatchers.Main) {
                    statusRef.element = MainViewModel.DownloadState.COMPLETE
                    val path = downloadManager.getUriForDownloadedFile(downloadId).toString()
                    val likeeVideo = LikeeVideo(
                        path,
                        video.id,
                        getByteArray(video.thumbnailUrl),
                        getByteArray(video.avatarUrl),
                        video.likeCount,
                        video.date,
                        video.uid,
                        video.userName
                    )
                    val videoDao = VideosDatabase.getInstance(context).videoDao()
                    val repository = LikeVideoRepository(videoDao)
                    repository.insertVideo(likeeVideo)
                    Toast.makeText(
                        context,
                        "Download Complete from autoDownload", Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // A failed entry, or one removed from the download manager, ends the polling.
            if (!cursor.moveToFirst() || cursor.getInt(status) == DownloadManager.STATUS_FAILED) {
                // Example: a row with STATUS_FAILED, or an empty cursor, sets FAIL. A successful
                // row already set COMPLETE above, so either way the next check ends the loop.
                statusRef.element = MainViewModel.DownloadState.FAIL
            }
            cursor.close()
        }
    }
}
