/*
 * Holds the gallery's shared state: the DAO-backed LiveData of videos, a playlist that is
 * reordered on request, and a coroutine scope for deletes. GalleryViewModelFactory builds it. The
 * fragment and the player dialog listeners use it to delete rows, reorder the playlist and launch
 * PlayerActivity.
 */
package app.gallery

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import app.database.LikeeVideo
import app.video.repo.LikeVideoRepository
import com.mibezo.hercules.likee.database.VideosDatabase
import com.mibezo.hercules.likee.player.PlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GalleryViewModel(application: Application) : AndroidViewModel(application) {

    @SuppressLint("StaticFieldLeak")
    private val appContext = application.applicationContext
    /**
     * Deletes launch on the main dispatcher under this job, which onCleared cancels; the
     * suspending Room delete does its own work off the main thread.
     */
    private val viewModelJob = Job()
    private val viewModelScope = CoroutineScope(
        Dispatchers.Main + viewModelJob
    )
    @JvmField
    var playlist: ArrayList<LikeeVideo> = ArrayList()

    /**
     * The data source this ViewModel will fetch results from.
     */
    private val repository =
        LikeVideoRepository(VideosDatabase.getInstance(appContext).videoDao())

    /**
     * LiveData of videos from the repository.
     */
    val videos = repository.videos

    fun deleteVideo(video: LikeeVideo) {
        viewModelScope.launch {
            repository.deleteVideo(video = video)
        }
    }

    /**
     * When the [ViewModel] is finished, we cancel our coroutine [viewModelJob].
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    /**
     * The launch uses the given context, while the intent is built on the app context, with mode
     * as the int extra "outfit".
     */
    fun startPlayer(context: Context, mode: Int) {
        val intent = Intent(appContext, PlayerActivity::class.java)
        intent.putExtra(
            "outfit",
            mode
        )
        context.startActivity(
            intent
        )
    }

    /**
     * Rebuilds playlist as a rotation of the current list that starts at the row with this URI.
     * For rows A, B, C, D and the URI of C, position is 2, so C and then D are moved to the front
     * in order, giving C, D, A, B. An unmatched URI leaves position at 0 and yields an unchanged
     * copy; with duplicate URIs the last match wins.
     */
    fun moveVideoToTop(videoUri: String) {
        // Throws if the LiveData has not emitted yet.
        val videoList = videos.value!!
        var insertIndex = 0
        var index = 0
        var position = 0
        videoList.forEach { video ->
            index++
            if (video.videoUri == videoUri) {
                position = index - 1
            }
        }
        val newPlaylist: ArrayList<LikeeVideo> = ArrayList()
        videoList.forEach {
            newPlaylist.add(it)
        }
        for (i in position until videoList.size) {
            val movingVideo = newPlaylist[i]
            newPlaylist.removeAt(i)
            newPlaylist.add(insertIndex, movingVideo)
            insertIndex++
        }
        playlist = newPlaylist
    }
}
