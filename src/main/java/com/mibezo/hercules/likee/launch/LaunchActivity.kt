/*
 * Splash screen that waits for two events, the logo animation ending and the config fetch
 * finishing, and acts once both are in. Each completion calls decide(), which returns until
 * fetched is set and launchDone is true, then sets decided so it acts only once. The server data
 * chooses among an outage dialog, a forced update, an optional update or going straight to
 * MainActivity with the data as an extra. An update with a URL is downloaded here, and the
 * receiver waiting for it stays registered until the screen is destroyed.
 */
package com.mibezo.hercules.likee.launch

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.ApkInstallReceiver
import app.binding.DownloadPrefs
import com.mibezo.hercules.likee.R
import com.mibezo.hercules.likee.ServerData
import com.mibezo.hercules.likee.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The splash screen. Once its animation has ended and the config server has answered (or failed to),
 * it shows the server's outage, asks for an update, or opens the main screen.
 */
class LaunchActivity : AppCompatActivity() {

    lateinit var viewModel: LaunchViewModel
    private var fetched = false
    private var decided = false
    private var installReceiver: ApkInstallReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch)
        viewModel = ViewModelProvider(this).get(LaunchViewModel::class.java)
        // A retry recreates the screen: it waits for a new animation and a new answer.
        viewModel.launchDone.value = false
        viewModel.serverDataLive.value = null
        // The observer also fires for the current false value once the screen starts; decide()
        // simply returns then.
        viewModel.launchDone.observe(this, Observer { decide() })
        // Runs on the main dispatcher, so fetched and decided are only touched on the main thread
        // and need no lock; the scope isn't tied to the screen, which is why decide() checks
        // isDestroyed.
        CoroutineScope(Dispatchers.Main).launch {
            FetchServerDataCoroutine(viewModel)()
            fetched = true
            decide()
        }
        val splash = ObjectAnimator.ofPropertyValuesHolder(
            findViewById<View>(R.id.logo),
            PropertyValuesHolder.ofFloat("scaleX", 0.3f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 0.3f, 1f),
            PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        )
        splash.duration = 1200
        splash.addListener(LaunchAnimatorListener(this))
        splash.start()
    }

    private fun decide() {
        // Example: the fetch ends at 400 ms and sets fetched, but launchDone is still false, so
        // nothing happens; when the 1200 ms animation ends and launchDone turns true, the observer
        // calls decide() and it proceeds.
        if (decided || !fetched || viewModel.launchDone.value != true || isDestroyed) return
        decided = true
        val data = viewModel.serverDataLive.value
        // Built before the branch because an optional update's Later button needs it as well.
        val main = Intent(this, MainActivity::class.java).putExtra("serverData", data)
        when {
            // Order matters: an outage beats any update, and a forced update is checked before a
            // recommended one. With APP_VERSION 12, minVersion 13 forces the update; minVersion 10
            // with recommendVersion 13 offers it with Later. Null data means the fetch failed, and
            // the main screen opens.
            data != null && !data.serverStatus -> AlertDialog.Builder(this)
                .setMessage(data.serverStatusDescription)
                .setCancelable(false)
                .setNegativeButton(R.string.exit, AppRestartListener(0, this))
                .setPositiveButton(R.string.retry, AppRestartListener(1, this))
                .show()
            data != null && APP_VERSION < data.minVersion -> showUpdate(data, null)
            data != null && APP_VERSION < data.recommendVersion -> showUpdate(data, main)
            else -> {
                startActivity(main)
                overridePendingTransition(R.anim.empty, R.anim.empty)
            }
        }
    }

    /**
     * With no next screen the update is forced. With an updateUrl the update is the APK it names.
     */
    private fun showUpdate(data: ServerData, main: Intent?) {
        val url = data.updateUrl
        val builder = AlertDialog.Builder(this)
            .setTitle(R.string.update_title)
            .setMessage(data.updateDescription)
            .setCancelable(false)
        // With a URL, main is ignored: forced and optional updates alike only start the download
        // from this button.
        val update = if (url != null) DialogInterface.OnClickListener { _, _ -> downloadUpdate(url) }
        else ActivityClickListener(if (main == null) 1 else 3, this, packageName)
        builder.setPositiveButton(R.string.update, update)
        if (main != null) builder.setNegativeButton(R.string.later, ActivityClickListener(2, this, main))
        builder.show()
    }

    /**
     * Queues the APK, keeps its download id, and lets ApkInstallReceiver open the installer when it is in.
     */
    private fun downloadUpdate(url: String) {
        val request = DownloadManager.Request(Uri.parse(url))
            .setMimeType("application/vnd.android.package-archive")
            .setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "update.apk")
        val manager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        val prefs = DownloadPrefs(this)
        // The id is saved before the receiver is registered, so it is already in place when a
        // completion broadcast arrives.
        prefs.preferences.edit().putLong(prefs.downloadIdKey, manager.enqueue(request)).apply()
        val receiver = ApkInstallReceiver(this)
        installReceiver = receiver
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // From Android 13 a runtime receiver must declare whether it is exported; exported lets
        // the system's download-complete broadcast reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(receiver, filter, RECEIVER_EXPORTED)
        else registerReceiver(receiver, filter)
    }

    override fun onDestroy() {
        // Unregisters only when a download was queued, because unregistering a receiver that was
        // never registered throws.
        installReceiver?.let { unregisterReceiver(it) }
        super.onDestroy()
    }

    companion object {
        /**
         * The version FetchServerDataCoroutine reports as "appVersion".
         */
        const val APP_VERSION = 12
    }
}
