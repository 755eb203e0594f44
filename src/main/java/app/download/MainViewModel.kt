/*
 * Handles the download button: it validates a pasted link, logs the click to Firebase Analytics,
 * resolves the video through requestNetData and hands the video URL to the system DownloadManager.
 * A DownloadStatusPoller then watches the queued download on the IO dispatcher. Observers follow
 * progress through state, which starts at OPEN and moves to START or FAIL here. canDownload works
 * as a one-at-a-time gate that downloadClicked closes before any network work. The rate and
 * announcement counters are restored from the "mainPreference" preferences file at construction.
 */
package app.download

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.video.repo.LikeVideoRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.mibezo.hercules.likee.ServerData
import com.mibezo.hercules.likee.database.VideosDatabase
import com.mibezo.hercules.likee.util.requestNetData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel(application: Application) : AndroidViewModel(application) {
    val repository: LikeVideoRepository
    private val preferences: SharedPreferences
    /**
     * Closed while a download is being resolved; in this class only the failure path reopens it.
     */
    var canDownload: Boolean
    private var analytics: FirebaseAnalytics
    var state: MutableLiveData<DownloadState>
    val serverData: MutableLiveData<ServerData>
    var rateLive: MutableLiveData<Int>
    var rateCount: Int

    private val appContext: Context = application.applicationContext

    var announcementIndex: Int

    init {
        // Shared FirebaseAnalytics instance
        analytics = Firebase.analytics
        serverData = MutableLiveData()
        preferences = appContext.getSharedPreferences(
            "mainPreference", Context.MODE_PRIVATE)
        announcementIndex = preferences.getInt("announcement_index", 0)
        rateCount = preferences.getInt("rateCount", 0)
        canDownload = true
        state = MutableLiveData()
        rateLive = MutableLiveData()
        state.value = DownloadState.OPEN
        val dao = VideosDatabase.getInstance(appContext).videoDao()
        repository = LikeVideoRepository(dao)
    }

    /**
     * A null url and a closed gate both return early; the gate is checked first, so a click while
     * busy shows no toast.
     */
    fun downloadClicked(url: String?) {
        if (!canDownload)
            return
        if(url == null) {
            Toast.makeText(appContext, "Please Paste the Likee Link", Toast.LENGTH_SHORT).show()
            return
        }

        // Only links with this exact prefix proceed; anything else is logged with the rejected
        // text under "invalidURL".
        if (!url.startsWith("https://l.likee")) {
            val bundle = Bundle().apply {
                putString("buttonName", "Download")
                putString("Success", "False")
                putString("invalidURL", url)
            }
            analytics.logEvent("buttonClicked", bundle)

            Toast.makeText(appContext, "Please Paste the Likee Link", Toast.LENGTH_SHORT).show()
        } else {
            // Closed before the coroutine starts, so a second click during the network request is
            // ignored.
            canDownload = false
            // Runs on the Main dispatcher because LiveData.value may only be set on the main
            // thread.
            CoroutineScope(Dispatchers.Main).launch {
                val bundle = Bundle().apply {
                    putString("buttonName", "Download")
                    putString("Success", "True")
                    putString("downloadURL", url)
                }
                analytics.logEvent("buttonClicked", bundle)
                val video = requestNetData(url)
                if (video != null) {
                    state.value = DownloadState.START
                    val uri = Uri.parse(video.videoUri)
                    val request = DownloadManager.Request(uri)
                        .setTitle("Likee downloader")
                        .setDescription("downloading!")
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setMimeType("video/mp4")
                        .setDestinationInExternalPublicDir(
                            Environment.DIRECTORY_MOVIES,
                            "likee." + video.id + ".mp4"
                        ).addRequestHeader(
                            "User-Agent",
                            "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/83.0.4103.61 Safari/537.36"
                        )

                    val manager =
                        appContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

                    val downloadID = manager.enqueue(request)
                    // Polling runs in its own IO scope, off the main thread, and gets the view
                    // model, manager, download id and video it needs.
                    CoroutineScope(Dispatchers.IO).launch {
                        DownloadStatusPoller(this@MainViewModel, manager, downloadID, video).poll()
                    }
                } else {
                    println("null NetVideo !!!!")
                    state.value = DownloadState.FAIL
                    canDownload = true
                }
            }

        }

    }

    /**
     * True when the stored rateCount is below the server's rateNum, e.g. 2 < 3. Without server
     * data the !! throws, the catch yields -1, and a count of 0 or more then gives false.
     */
    fun isRateAllowed(): Boolean {
        val rate: Int = try {
            serverData.value!!.rateNum
        } catch (e: Exception) {
            -1
        }
        println("server rate : $rate !!!")
        println("rateCount $rateCount !!!")

        return rateCount < rate
    }

    enum class DownloadState{OPEN, START, COMPLETE, FAIL}
}
