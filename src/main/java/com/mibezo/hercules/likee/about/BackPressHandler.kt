/*
 * Keeps a weak reference to the About page so a back action can restart the main screen from it
 * without keeping the page alive after it is destroyed.
 */
package com.mibezo.hercules.likee.about

import android.app.Activity
import android.content.Intent
import com.mibezo.hercules.likee.main.MainActivity
import java.lang.ref.WeakReference

/**
 * Takes the About page back to the main screen. The page attaches itself when it is created; handle()
 * opens the main screen afresh and closes the page, while the "jdoe.broadcast.action" broadcast the page
 * sends closes the main screen it was opened from.
 */
object BackPressHandler {
    private var page: WeakReference<Activity>? = null

    fun attach(activity: Activity) {
        page = WeakReference(activity)
    }

    fun handle() {
        // Does nothing when no page was attached or the page has already been collected.
        val activity = page?.get() ?: return
        activity.startActivity(Intent(activity, MainActivity::class.java))
        // Zero for both animations makes the switch instant.
        activity.overridePendingTransition(0, 0)
        activity.finish()
    }
}
