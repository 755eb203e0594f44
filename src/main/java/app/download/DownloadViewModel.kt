/*
 * Holds the download screen's state across configuration changes: the pasted text, whether it is
 * non-empty, the auto-download state, and one service intent that listeners reuse with new extras.
 */
package app.download

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.mibezo.hercules.likee.download.AutoDownloadService

class DownloadViewModel(application: Application) : AndroidViewModel(application) {

    var analytics: FirebaseAnalytics

    val appContext: Context = application.applicationContext

    @JvmField
    val pastedText: MutableLiveData<String> = MutableLiveData()

    var hasText: MutableLiveData<Boolean> = MutableLiveData()

    val downloadState: MutableLiveData<DownloadState> =
        MutableLiveData()

    val downloadIntent = Intent(appContext, AutoDownloadService::class.java)

    init {

        analytics = Firebase.analytics

        hasText.value = false

        // Starts at OPEN, so the switch begins unchecked and its first tap turns auto-download on.
        downloadState.value = DownloadState.OPEN
    }

    enum class DownloadState {
        OPEN,
        START,
        STOP
    }
}
