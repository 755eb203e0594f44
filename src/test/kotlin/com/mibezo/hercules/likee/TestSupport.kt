/*
 * Helpers the Robolectric tests share, all working on the main looper or on static state: the
 * looper is advanced by hand until a condition holds, dialog taps are flushed through it,
 * singletons are cleared after each test, and the server's answer goes as JSON into the file the
 * likee.server.data property names.
 */
package com.mibezo.hercules.likee

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import androidx.lifecycle.ViewModelProvider
import app.gallery.GalleryViewModelFactory
import com.mibezo.hercules.likee.database.VideosDatabase
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

val app: Context get() = RuntimeEnvironment.getApplication()

/** Runs the main looper, 50 ms of clock at a time, until the condition holds. */
fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean): Boolean {
    // The deadline is wall-clock time, while each turn advances the looper's clock 50 ms and
    // sleeps 5 ms for real, leaving other threads time to post. With the default 10 000 ms that is
    // at most 2 000 turns, so at most 100 s of looper time.
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        // On timeout it returns false rather than throwing, so the caller decides whether to fail.
        if (System.currentTimeMillis() > end) return false
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(5)
    }
    return true
}

/** Taps a dialog's button; the dialog hands the tap to its listener through the main looper. */
fun tap(dialog: android.app.Dialog, which: Int) {
    // The platform and appcompat AlertDialog have separate getButton methods; any other dialog
    // fails the cast.
    val button = when (dialog) {
        is android.app.AlertDialog -> dialog.getButton(which)
        else -> (dialog as androidx.appcompat.app.AlertDialog).getButton(which)
    }
    button.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Singletons outlive a test's application (lifecycle's too): each test starts without them. */
fun resetSingletons() {
    for ((owner, name) in listOf(
        VideosDatabase::class.java to "instance", GalleryViewModelFactory::class.java to "instance",
        ViewModelProvider.AndroidViewModelFactory::class.java to "sInstance"
    )) {
        val field = owner.getDeclaredField(name)
        field.isAccessible = true
        (field.get(null) as? VideosDatabase)?.close()
        // Cleared after the database, when that is what the field held, has been closed; the
        // factory fields are only dropped.
        field.set(null, null)
    }
}

/** Configures the config server stand-in's answer. */
fun serveConfig(
    serverStatus: Boolean = true, minVersion: Int = 1, recommendVersion: Int = 1, updateUrl: String? = null,
    announcementIndex: Int = 0, rateNum: Int = 0, adProbability: Int = 0
) {
    // A null updateUrl is written as the JSON literal null, any other value as a quoted string.
    val url = if (updateUrl == null) "null" else "\"$updateUrl\""
    File(System.getProperty("likee.server.data")).writeText(
        """{"minVersion":$minVersion,"recommendVersion":$recommendVersion,"announcementIndex":$announcementIndex,
        "announcementEmergency":false,"announcementContent":"Read me","announcementTitle":"News","updateUrl":$url,
        "updateDescription":"A new version","serverStatus":$serverStatus,"serverStatusDescription":"Down for repairs",
        "adProbability":$adProbability,"rateNum":$rateNum}"""
    )
}

/**
 * The same fixed texts and flags serveConfig writes by default, with only its three numbers open.
 */
fun serverData(announcementIndex: Int = 0, rateNum: Int = 0, adProbability: Int = 0) = ServerData(
    1, 1, announcementIndex, false, "Read me", "News", null, "A new version", true, "Down for repairs",
    adProbability, rateNum
)
