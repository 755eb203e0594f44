/*
 * Watches the clipboard and downloads Likee videos copied to it, driven by start intents. Each
 * onStartCommand either stops the service or installs a fresh clipboard listener, and an
 * "apiVersion" extra of "new" also makes the service foreground with a notification. On a change
 * spaced more than a second from the previous one, the listener checks the first clip item for a
 * Likee short link and hands it to requestNetData and then saveVideo on an IO coroutine; otherwise
 * it shows a toast. onDestroy unregisters the listener through the shared fields.
 */
package com.mibezo.hercules.likee.download

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.widget.Toast
import androidx.core.app.NotificationCompat
import com.mibezo.hercules.likee.R
import com.mibezo.hercules.likee.util.requestNetData
import com.mibezo.hercules.likee.util.saveVideo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class AutoDownloadService : Service() {

    /**
     * The listener is assigned before myClipBoard, so once this field is initialized the listener
     * is too, which the isInitialized guards rely on.
     */
    lateinit var myClipBoard: ClipboardManager
    lateinit var listener: ClipboardManager.OnPrimaryClipChangedListener
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::myClipBoard.isInitialized) myClipBoard.removePrimaryClipChangedListener(listener)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The extra defaults to true, so an intent without it stops the service; only
        // isRunning=false starts listening.
        val isRunning = intent?.getBooleanExtra("isRunning", true)
        if (isRunning!!) {
            if (intent.getStringExtra("apiVersion") == "new") {
                println("Stop new Service!!!!!!!!!!!!!!")
                stopForeground(true)
                stopSelf()
            } else {
                println("Stop old Service!!!!!!!!!!!!!!")
                stopSelf()
            }
        } else {
            // A start while already listening replaces the listener, so the old one goes first.
            if (::myClipBoard.isInitialized) myClipBoard.removePrimaryClipChangedListener(listener)
            if (intent.getStringExtra("apiVersion") == "new") {
                println("Start new Service!!!!!!!!!!!!!!")
                val notificationBuilder = NotificationCompat.Builder(this, "notificationChannel")
                notificationBuilder.setContentTitle("AutoDownload")
                notificationBuilder.setContentText("Copy to Download")
                notificationBuilder.setSmallIcon(R.drawable.ic_logo)
                // Channels exist only from Android O; the builder's channel id must match this one
                // for the notification to appear there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel("notificationChannel", "AutoDownload", NotificationManager.IMPORTANCE_LOW)
                    (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
                }
                // Promotes the service to foreground with notification id 1; the stop branch
                // removes the notification with stopForeground(true).
                startForeground(1, notificationBuilder.build())
                var lastTime = 0L
                listener = object : ClipboardManager.OnPrimaryClipChangedListener {
                    override fun onPrimaryClipChanged() {
                        // Ignore clipboard changes within a second of the previous one
                        if (System.currentTimeMillis() - lastTime > TimeUnit.SECONDS.toMillis(1)) {
                            val item = myClipBoard.primaryClip?.getItemAt(0)
                            println(item?.text.toString() + "!!!!!!!!!!!!!")
                            // A missing clip or item becomes the string "null" here, which fails
                            // the check and shows the toast.
                            if (item?.text.toString().contains("https://l.likee")) {
                                // The network request and save run off the main thread; this scope
                                // isn't tied to the service, so onDestroy doesn't cancel a running
                                // download.
                                CoroutineScope(Dispatchers.IO).launch {
                                    saveVideo(requestNetData(item?.text.toString()), this@AutoDownloadService)
                                }
                            } else {
                                Toast.makeText(this@AutoDownloadService, "Please Paste the Likee Link", Toast.LENGTH_LONG).show()
                            }
                        }

                        // Updated on every change, handled or not, and local to this listener:
                        // changes at 0, 800 and 1600 ms handle only the first, since each gap from
                        // the previous change is under 1000 ms.
                        lastTime = System.currentTimeMillis()
                    }

                }
                // Fetched after the listener exists; the listener reads this field only when a
                // change arrives, and by then it is set.
                myClipBoard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                myClipBoard.addPrimaryClipChangedListener(listener)
            } else {
                println("Start old Service!!!!!!!!!!!!!!")
                var lastTime = 0L
                listener = object : ClipboardManager.OnPrimaryClipChangedListener {
                    override fun onPrimaryClipChanged() {
                        // Ignore clipboard changes within a second of the previous one
                        if (System.currentTimeMillis() - lastTime > TimeUnit.SECONDS.toMillis(1)) {
                            val item = myClipBoard.primaryClip?.getItemAt(0)
                            println(item?.text.toString() + "!!!!!!!!!!!!!")
                            if (item?.text.toString().contains("https://l.likee")) {
                                CoroutineScope(Dispatchers.IO).launch {
                                    saveVideo(requestNetData(item?.text.toString()), this@AutoDownloadService)
                                }
                            } else {
                                Toast.makeText(this@AutoDownloadService, "Please Paste the Likee Link", Toast.LENGTH_LONG).show()
                            }
                        }

                        lastTime = System.currentTimeMillis()
                    }

                }
                myClipBoard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                myClipBoard.addPrimaryClipChangedListener(listener)
            }
        }
        // The system won't recreate the service after killing it, so listening ends until another
        // start intent arrives.
        return START_NOT_STICKY
    }
}
