/*
 * Drives the download page and the auto-download service end to end, with VideoSite serving links
 * and DeviceDownloads executing queued DownloadManager entries. Downloads advance only when the
 * test calls DeviceDownloads.run or runAll, so a test can see START before COMPLETE or FAIL. The
 * top-level helpers publish a video, read stored rows through the repository's LiveData, and set
 * or clear the clipboard; GalleryTest reuses storedVideos. DownloadTest records every
 * DownloadState of the activity's MainViewModel, so tests assert the exact sequence.
 * AutoDownloadServiceTest starts the service directly from an intent and watches toasts,
 * notifications and the store.
 */
package com.mibezo.hercules.likee

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.database.LikeeVideo
import app.download.DownloadFragment
import app.download.MainViewModel
import app.download.MainViewModel.DownloadState
import app.video.repo.LikeVideoRepository
import com.mibezo.hercules.likee.database.VideosDatabase
import com.mibezo.hercules.likee.download.AutoDownloadService
import com.mibezo.hercules.likee.main.MainActivity
import com.mibezo.hercules.likee.util.requestNetData
import com.mibezo.hercules.likee.util.saveVideo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowToast
import stubs.DeviceDownloads
import stubs.VideoSite
import java.io.File
import kotlin.concurrent.thread

/** Publishes a video on the site stand-in: its file, with the app's own images as thumbnail and avatar. */
fun publish(id: String, file: File = File.createTempFile(id, ".mp4").apply { writeText("video $id") }): String =
    VideoSite.share(id, file, File("src/main/res/drawable/step1.png"), File("src/main/res/drawable/ic_logo.png"),
        "42", "7001", "Ann")

/** The stored rows, once there are at least that many. */
fun storedVideos(atLeast: Int = 0): List<LikeeVideo> {
    // rows stays null until the LiveData delivers; -1 then fails even atLeast 0. Null gives -1 >=
    // 0 false, while an empty list gives 0 >= 0 true.
    var rows: List<LikeeVideo>? = null
    LikeVideoRepository(VideosDatabase.getInstance(app).videoDao()).videos.observeForever(Observer { rows = it })
    idleUntil { (rows?.size ?: -1) >= atLeast }
    // If the wait ends with no delivery at all, rows!! throws here.
    return rows!!
}

fun copy(text: String?) {
    val clipboard = app.getSystemService(ClipboardManager::class.java)
    // Null clears the primary clip, so a paste finds no text rather than stale text from an
    // earlier test.
    if (text == null) clipboard.clearPrimaryClip() else clipboard.setPrimaryClip(ClipData.newPlainText("link", text))
}

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    private lateinit var activity: MainActivity
    private lateinit var fragment: DownloadFragment
    /**
     * States are appended in delivery order; the first entry is the state current when observing
     * starts, which the assertions expect to be OPEN.
     */
    private val states = mutableListOf<DownloadState>()

    @Before
    fun setUp() {
        VideoSite.start()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.supportFragmentManager.fragments.any { it is DownloadFragment && it.view != null } }
        fragment = activity.supportFragmentManager.fragments.first { it is DownloadFragment } as DownloadFragment
        // The model is taken from the activity's scope, which is the instance the page's buttons
        // drive, as the recorded states show.
        ViewModelProvider(activity).get(MainViewModel::class.java).state.observeForever(Observer { states.add(it) })
    }

    @After
    fun tearDown() = resetSingletons()

    /**
     * Copy, paste, then download, in that order: the download button acts on whatever the paste
     * put into the field.
     */
    private fun pasteAndDownload(text: String?) {
        copy(text)
        fragment.requireView().findViewById<View>(R.id.btn_paste).performClick()
        fragment.requireView().findViewById<View>(R.id.btn_download).performClick()
    }

    @Test
    fun aPastedLinkIsDownloadedAndStored() {
        pasteAndDownload(publish("abc"))
        // START is reached while the download is only queued, before anything has been run.
        assertTrue(idleUntil { states.last() == DownloadState.START })
        // Exactly one entry was queued and run for the one link.
        assertEquals(1, DeviceDownloads.runAll(app))
        assertTrue(idleUntil { states.last() == DownloadState.COMPLETE })
        // The full sequence, with no repeated or extra states.
        assertEquals(listOf(DownloadState.OPEN, DownloadState.START, DownloadState.COMPLETE), states)
        assertEquals(100, activity.findViewById<android.widget.ProgressBar>(R.id.progressBar).progress)
        val row = storedVideos(1).single()
        // The row's fields come from the publish arguments, with the link's id as the row id.
        assertEquals(listOf("abc", "42", "7001", "Ann"), listOf(row.id, row.likeCount, row.uid, row.userName))
        assertTrue(row.thumbnailByteArray.isNotEmpty() && row.avatarByteArray.isNotEmpty())
        // The stored videoUri resolves through the content resolver to the published file's bytes.
        assertEquals("video abc", app.contentResolver.openInputStream(android.net.Uri.parse(row.videoUri))!!.reader().readText())
    }

    @Test
    fun aDownloadThatFailsOrIsRemovedEndsInFail() {
        // The published file path does not exist, so running the queued download fails and no row
        // is stored.
        pasteAndDownload(publish("gone", File("/nonexistent/gone.mp4")))
        assertTrue(idleUntil { states.last() == DownloadState.START })
        DeviceDownloads.runAll(app)
        assertTrue(idleUntil { states.last() == DownloadState.FAIL })
        assertTrue(storedVideos().isEmpty())

        pasteAndDownload(publish("removed"))
        assertTrue(idleUntil { states.last() == DownloadState.START })
        // Removing the entry without running it must end in FAIL too.
        app.getSystemService(android.app.DownloadManager::class.java).remove(1) // the second entry queued
        assertTrue(idleUntil { states.last() == DownloadState.FAIL })
    }

    @Test
    fun aLinkWithNoVideoEndsInFailAndTheNextLinkStillDownloads() {
        // No video is published under this path, so the request fails before anything is queued;
        // the next link still reaching START shows the failure does not stick.
        pasteAndDownload(VideoSite.ORIGIN + "/v/missing")
        assertTrue(idleUntil { states.last() == DownloadState.FAIL })
        pasteAndDownload(publish("next"))
        assertTrue(idleUntil { states.last() == DownloadState.START })
    }

    @Test
    fun aThumbnailThatIsNoImageStillStoresTheVideo() {
        ShadowBitmapFactory.setAllowInvalidImageData(false) // as a device, no picture from what isn't one
        val page = File.createTempFile("error", ".html").apply { writeText("<html>error</html>") }
        // An HTML page serves as both thumbnail and avatar; the row is still stored, with an empty
        // thumbnail.
        pasteAndDownload(VideoSite.share("plain", File.createTempFile("plain", ".mp4"), page, page, "1", "2", "Bo"))
        assertTrue(idleUntil { states.last() == DownloadState.START })
        DeviceDownloads.runAll(app)
        assertTrue(storedVideos(1).single().thumbnailByteArray.isEmpty())
    }

    @Test
    fun textThatIsNotALinkIsRefused() {
        pasteAndDownload("just words")
        assertEquals("Please Paste the Likee Link", ShadowToast.getTextOfLatestToast())
        // A refused paste emits no state beyond the initial OPEN.
        assertEquals(listOf(DownloadState.OPEN), states)
        assertTrue(storedVideos().isEmpty())
    }

    @Test
    fun anEmptyClipboardPastesNothing() {
        copy(null)
        fragment.requireView().findViewById<View>(R.id.btn_paste).performClick()
        // An empty clipboard yields an empty string, not null, in both the model and the field.
        assertEquals("", fragment.getViewModel().pastedText.value)
        assertEquals("", androidx.databinding.DataBindingUtil.getBinding<app.ui.databinding.DownloadBaseBinding>(fragment.requireView())!!
            .editText.text.toString())
    }

    @Test
    fun theAutoDownloadSwitchStartsTheServiceAndIsHiddenFromAndroid10() {
        // Toggling the switch starts AutoDownloadService with isRunning false.
        fragment.requireView().findViewById<View>(R.id.switch_autoDownload).performClick()
        val start = shadowOf(app as android.app.Application).nextStartedService
        assertEquals(AutoDownloadService::class.java.name, start.component!!.className)
        assertEquals(false, start.getBooleanExtra("isRunning", true))
        // Under the SDK this test runs on, btn_auto is GONE.
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.btn_auto).visibility)
    }
}

@RunWith(RobolectricTestRunner::class)
class AutoDownloadServiceTest {
    @Before
    fun setUp() = VideoSite.start()

    @After
    fun tearDown() = resetSingletons()

    /**
     * This builds the service, creates it and sends one start command with startId 1; apiVersion
     * is sent as "new".
     */
    private fun start(isRunning: Boolean) = Robolectric.buildService(
        AutoDownloadService::class.java,
        Intent(app, AutoDownloadService::class.java).putExtra("isRunning", isRunning).putExtra("apiVersion", "new")
    ).create().startCommand(0, 1)

    @Test
    fun aCopiedLinkIsDownloadedAndStored() {
        val service = start(false).get()
        // Starting makes the service foreground on notificationChannel, and the channel must be
        // registered with the NotificationManager.
        assertEquals("notificationChannel", shadowOf(service).lastForegroundNotification.channelId)
        assertTrue(app.getSystemService(android.app.NotificationManager::class.java)
            .getNotificationChannel("notificationChannel") != null)
        copy(publish("copied"))
        // Copying alone triggers the download; the wait polls runAll until the queued entry has
        // run.
        assertTrue(idleUntil { DeviceDownloads.runAll(app) == 1 })
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "Download Complete from autoDownload" })
        assertEquals("copied", storedVideos(1).single().id)
    }

    @Test
    fun otherCopiedTextOnlyGivesTheToast() {
        start(false)
        copy("no link here")
        assertEquals("Please Paste the Likee Link", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSecondStartListensOnceAndTheStopRemovesTheListener() {
        // A second start command with id 2 on the same service must not add a second clipboard
        // listener, so one copy gives exactly one toast.
        val service = start(false).startCommand(0, 2)
        copy("no link here")
        assertEquals(1, ShadowToast.shownToastCount())
        service.destroy()
        // After destroy even a valid-looking link gives no toast, so the listener was removed.
        copy("https://l.likee.video/v/after-stop")
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun aCopiedLinkWhoseDownloadFailsEndsItsPolling() {
        // This calls requestNetData and saveVideo directly, without the service, to test
        // saveVideo's polling on its own.
        val netData = runBlocking { requestNetData(publish("lost", File("/nonexistent/lost.mp4"))) }
        // saveVideo runs on a daemon thread so that, if it never returns, it cannot keep the JVM
        // alive.
        val saving = thread(isDaemon = true) { runBlocking { saveVideo(netData, app) } }
        assertTrue(idleUntil { DeviceDownloads.runAll(app) == 1 })
        saving.join(5_000)
        // Once the failed download has run, saveVideo must return within the 5 second join.
        assertFalse(saving.isAlive)
    }

    @Test
    fun isRunningStopsTheService() {
        // isRunning true makes the service stop itself during the start command.
        val service = start(true)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        service.destroy()
    }
}
