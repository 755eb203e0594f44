/*
 * Covers the launch screen's startup flow against a local config server. setUp starts that server
 * and calls signApp before any activity is built. Each test serves a configuration, builds
 * LaunchActivity and checks what follows. The screen may open the main screen with the server
 * data, show a server-down dialog with retry and exit, force an update through the store, or offer
 * an optional update that is downloaded and handed to the package installer. The launch screen
 * reacts only after its config request completes, so helpers poll for the next started activity or
 * the latest showing alert dialog.
 */
package com.mibezo.hercules.likee

import android.app.AlertDialog
import android.app.DownloadManager
import android.content.DialogInterface
import android.content.Intent
import app.binding.DownloadPrefs
import com.mibezo.hercules.likee.launch.LaunchActivity
import com.mibezo.hercules.likee.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import stubs.ConfigServer
import stubs.DeviceDownloads
import stubs.VideoSite
import stubs.signApp
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Before
    fun setUp() {
        ConfigServer.start()
        signApp()
    }

    @After
    fun tearDown() = resetSingletons()

    private fun launch(): ActivityController<LaunchActivity> =
        Robolectric.buildActivity(LaunchActivity::class.java).setup()

    private fun nextScreen(activity: LaunchActivity): Intent? {
        var next: Intent? = null
        // The intent is captured inside the wait because reading it also consumes it; if the wait
        // gives up, null is returned.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next
    }

    private fun dialog(): AlertDialog? {
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // This returns the latest alert dialog even when the wait ended without one showing, which
        // may be null.
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    @Test
    fun normalConfigOpensMainWithServerData() {
        serveConfig(rateNum = 3)
        val next = nextScreen(launch().get())!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // rateNum travels to the main screen inside the serializable serverData extra.
        assertEquals(3, (next.getSerializableExtra("serverData") as ServerData).rateNum)
        // The request body must carry appVersion 12.
        assertTrue(ConfigServer.lastRequest.contains("\"appVersion\":12"))
    }

    @Test
    fun serverDownShowsDescriptionWithExitAndRetry() {
        serveConfig(serverStatus = false)
        val controller = launch()
        val down = dialog()!!
        assertEquals("Down for repairs", shadowOf(down).message.toString())
        // The normal config is served before retry is tapped, so the retried request succeeds and
        // opens the main screen.
        serveConfig()
        tap(down, DialogInterface.BUTTON_POSITIVE)
        val next = nextScreen(controller.get())!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        serveConfig(serverStatus = false)
        val exiting = launch().get()
        // A fresh launch in the same down state exits on the negative button.
        tap(dialog()!!, DialogInterface.BUTTON_NEGATIVE)
        assertTrue(exiting.isFinishing)
    }

    @Test
    fun versionBelowMinimumForcesUpdateThroughStore() {
        serveConfig(minVersion = 13)
        val activity = launch().get()
        val update = dialog()!!
        assertEquals("A new version", shadowOf(update).message.toString())
        // A forced update offers no negative button, so its text is null or empty.
        assertNull(update.getButton(DialogInterface.BUTTON_NEGATIVE).text?.takeIf { it.isNotEmpty() })
        tap(update, DialogInterface.BUTTON_POSITIVE)
        val store = shadowOf(activity).nextStartedActivity
        assertEquals("market://details?id=com.mibezo.hercules.likee", store.dataString)
    }

    /**
     * Takes the offered update of this url and delivers its download's completion, once the download has run, or
     * has been removed (a removed download reports its completion too, and its row is gone).
     */
    private fun takeUpdate(updateUrl: String, removed: Boolean = false): LaunchActivity {
        // VideoSite serves the update file; recommendVersion 13 makes the update optional, which
        // the "Later" button shows.
        VideoSite.start()
        serveConfig(recommendVersion = 13, updateUrl = updateUrl)
        val activity = launch().get()
        val offer = dialog()!!
        assertEquals("Later", offer.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        tap(offer, DialogInterface.BUTTON_POSITIVE)
        val prefs = DownloadPrefs(app)
        // The positive button queued the download and saved its id in DownloadPrefs; -1 would mean
        // none was saved.
        val id = prefs.preferences.getLong(prefs.downloadIdKey, -1)
        if (removed) app.getSystemService(DownloadManager::class.java).remove(id)
        else assertEquals(DownloadManager.STATUS_SUCCESSFUL, DeviceDownloads.run(app, id))
        // As a device does, the download's completion reaches the receiver with the activity that registered it.
        val done = Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id)
        // Every receiver registered for the completion broadcast is called directly, with the
        // activity as its context.
        shadowOf(app as android.app.Application).getReceiversForIntent(done).forEach { it.onReceive(activity, done) }
        return activity
    }

    @Test
    fun aRemovedUpdateDownloadOpensNoInstaller() {
        // After the entry is removed, completion must start no installer activity.
        assertNull(shadowOf(takeUpdate(VideoSite.ORIGIN + "/media/update.mp4", removed = true)).nextStartedActivity)
    }

    @Test
    fun offeredUpdateWithUrlDownloadsAndOpensInstaller() {
        val apk = File.createTempFile("update", ".apk").apply { writeText("apk") }
        // The shared file holds APK text; takeUpdate fetches it at ORIGIN plus /media/update.mp4.
        VideoSite.share("update", apk, apk, apk, "0", "0", "site")
        val activity = takeUpdate(VideoSite.ORIGIN + "/media/update.mp4")
        var installer: Intent? = null
        assertTrue(idleUntil { shadowOf(activity).nextStartedActivity?.also { installer = it } != null })
        assertEquals("application/vnd.android.package-archive", installer!!.type)
        // The installer gets the APK MIME type and a content Uri from the app's own FileProvider
        // authority.
        assertEquals("com.mibezo.hercules.likee.fileProvider", installer!!.data!!.authority)
    }

    @Test
    fun unreachableServerStillOpensMain() {
        // With the config server stopped, the request fails, yet the main screen still opens, with
        // no serverData extra.
        ConfigServer.stop()
        try {
            val next = nextScreen(launch().get())!!
            assertEquals(MainActivity::class.java.name, next.component!!.className)
            assertNull(next.getSerializableExtra("serverData"))
        } finally {
            // The finally block restarts the server even if the assertions fail.
            ConfigServer.start()
        }
    }
}
