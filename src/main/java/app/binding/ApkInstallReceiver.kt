/*
 * Installs an APK once the system reports that the download this app recorded has finished. The
 * receiver matches the broadcast's download ID against the one saved in DownloadPrefs. It then
 * asks DownloadManager for that entry's local file, but only if the download succeeded, and opens
 * the package installer on it. Android 7 and later get a FileProvider content URI with a read
 * grant, while older versions get a plain file URI.
 */
package app.binding

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.content.FileProvider
import java.io.File

class ApkInstallReceiver(context: Context): BroadcastReceiver() {
    companion object {
        /**
         * Shared by all instances, and every construction replaces it with prefs built from that
         * context, so onReceive needs at least one receiver to have been constructed.
         */
        lateinit var sp: DownloadPrefs
    }
    init {
        sp = DownloadPrefs(context)
    }
    override fun onReceive(context: Context, intent: Intent) {
        // get the ID of the completed download
        val completeDownloadId = intent.getLongExtra(
            DownloadManager.EXTRA_DOWNLOAD_ID, -1)
        // compare the ID with the one from the share preference
        // if the ID is matched, start the installation
        if (sp.preferences.getLong(sp.downloadIdKey, -1L) != completeDownloadId) {
            // Example: with 42 stored, a broadcast for 42 carries on and one for 41 ends here. A
            // broadcast without the extra and no stored ID both read -1, so they match, and the
            // lookup below then yields no file.
            return
        }
        val install = Intent(Intent.ACTION_VIEW)

        val manager = context.getSystemService(
            Context.DOWNLOAD_SERVICE) as DownloadManager


        val downloadId = sp.preferences.getLong(sp.downloadIdKey, -1L)
        val apkFile = if (downloadId != -1L) {
            val query = DownloadManager.Query()
            query.setFilterById(downloadId)
            // Filtering by successful status means an entry that is still running or has failed
            // returns no row, so the result stays null.
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)
            var result: File? = null
            val cursor: Cursor? = manager.query(query)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val index =
                        cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                    val uriString: String = cursor.getString(index)
                    if (!TextUtils.isEmpty(uriString)) {
                        // The local URI is a file URI, so its path points straight at the
                        // downloaded file on storage.
                        val path = Uri.parse(uriString).path
                        result = File(path)
                    }
                }
                cursor.close()
            }
            result
        } else {
            null
        }
        // A download that didn't succeed, or was removed, has no file to install.
        apkFile ?: return

        // check Android 7 or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The installer does not own the file, so it needs this read grant to open the content
            // URI.
            install.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            val apkURI = FileProvider.getUriForFile(context, "com.mibezo.hercules.likee.fileProvider", apkFile)
            install.setDataAndType(apkURI,
                "application/vnd.android.package-archive")
        } else {
            install.setDataAndType(Uri.fromFile(apkFile),
                "application/vnd.android.package-archive")
            install.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(install)
    }
}
