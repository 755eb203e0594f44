/*
 * Opens the private preferences file that holds the queued update's download id and names the key
 * it is stored under.
 */
package app.binding

import android.content.Context
import android.content.SharedPreferences

/**
 * Where the id of the update's APK download is kept between queueing it and its completion.
 */
class DownloadPrefs(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("downloadPreference", Context.MODE_PRIVATE)
    val downloadIdKey = "downloadId"
}
