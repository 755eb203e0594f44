/*
 * Exercises the main screen's gallery page over the videos database. Rows are inserted through the
 * repository before the activity is built and paged to the gallery, and tests wait until the
 * RecyclerView shows the expected number of rows. The tests cover order and like-count labels, and
 * the empty page's button that opens the video app or its store page. They also cover tapping a
 * cover, which reorders the playlist and starts the player, and removing rows whose video file is
 * gone whenever the gallery resumes. Each gallery() call reassigns controller, so later lifecycle
 * calls act on the most recent main screen.
 */
package com.mibezo.hercules.likee

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.database.LikeeVideo
import app.gallery.GalleryAdapter
import app.gallery.GalleryFragment
import app.video.repo.LikeVideoRepository
import com.mibezo.hercules.likee.database.VideosDatabase
import com.mibezo.hercules.likee.main.MainActivity
import com.mibezo.hercules.likee.player.PlayerActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * runBlocking makes every insert finish before the caller builds the screen.
 */
fun store(vararg videos: LikeeVideo) = runBlocking {
    val repository = LikeVideoRepository(VideosDatabase.getInstance(app).videoDao())
    videos.forEach { repository.insertVideo(it) }
}

@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    @After
    fun tearDown() = resetSingletons()

    private lateinit var controller: ActivityController<MainActivity>

    /** The main screen turned to its gallery page, once the gallery shows that many rows. */
    private fun gallery(rows: Int): RecyclerView {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Page index 1 is the gallery; the wait is for a resumed GalleryFragment, not only an
        // added one.
        activity.findViewById<ViewPager2>(R.id.vp_main).currentItem = 1
        idleUntil { activity.supportFragmentManager.fragments.any { it is GalleryFragment && it.isResumed } }
        val list = activity.findViewById<RecyclerView>(R.id.rv_gallery)
        // Both counts must match, so the rows are laid out as child views and not only known to
        // the adapter.
        idleUntil { list.adapter?.itemCount == rows && list.childCount == rows }
        return list
    }

    @Test
    fun storedRowsAreListedNewestFirstWithTheirLikeCount() {
        store(video("a", 1), video("b", 3))
        val list = gallery(2)
        // b was stored after a, and it is listed first.
        assertEquals("1b", list.getChildAt(0).findViewById<TextView>(R.id.like_count).text.toString())
        assertEquals("1a", list.getChildAt(1).findViewById<TextView>(R.id.like_count).text.toString())
    }

    @Test
    fun anEmptyGalleryOffersTheVideoAppOrItsStorePage() {
        val list = gallery(0)
        val go = controller.get().findViewById<Button>(R.id.btn_gallery_go)
        assertEquals(android.view.View.VISIBLE, go.visibility)
        go.performClick()
        // With no video app installed, the button opens the store page.
        assertEquals("market://details?id=video.like", shadowOf(controller.get()).nextStartedActivity.dataString)

        val videoApp = ComponentName("video.like", "video.like.Main")
        // Once a launcher activity is registered for that package, the same button launches it
        // instead, and the list stays empty.
        shadowOf(app.packageManager).addActivityIfNotPresent(videoApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(videoApp,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        go.performClick()
        assertEquals(videoApp, shadowOf(controller.get()).nextStartedActivity.component)
        assertEquals(0, list.childCount)
    }

    @Test
    fun aTappedCoverMovesItsVideoToTheTopAndStartsThePlayer() {
        store(video("a", 1), video("b", 2), video("c", 3))
        val list = gallery(3)
        val fragment = controller.get().supportFragmentManager.fragments.first { it is GalleryFragment } as GalleryFragment
        // Each case lists the tapped position, the dialog button, the expected "outfit" extra and
        // the expected playlist ids; the elements are Any, hence the casts.
        for ((position, button, mode, playlist) in listOf(
            listOf(1, R.id.btn_down, -1, listOf("b", "a", "c")), listOf(2, R.id.btn_up, 1, listOf("a", "c", "b"))
        )) {
            (list.findViewHolderForAdapterPosition(position as Int) as GalleryAdapter.GalleryViewHolder)
                .binding.coverImage.performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<Button>(button as Int).performClick()
            // Choosing a button dismisses the dialog before the player starts.
            assertFalse(dialog.isShowing)
            val player = shadowOf(controller.get()).nextStartedActivity
            assertEquals(PlayerActivity::class.java.name, player.component!!.className)
            assertEquals(mode, player.getIntExtra("outfit", 0))
            assertEquals(playlist, fragment.getViewModel().playlist.map { it.id })
        }
    }

    @Test
    fun moveVideoToTopMovesTheMatchAndWhatFollowsItToTheFront() {
        store(video("a", 4), video("b", 3), video("c", 2), video("d", 1))
        gallery(4)
        val model = (controller.get().supportFragmentManager.fragments.first { it is GalleryFragment } as GalleryFragment).getViewModel()
        // The matching video and everything after it move to the front, and the earlier ones
        // follow: c in a, b, c, d gives c, d, a, b.
        model.moveVideoToTop(video("c", 2).videoUri)
        assertEquals(listOf("c", "d", "a", "b"), model.playlist.map { it.id })
        // An unknown Uri gives the stored order a, b, c, d again, not the c, d, a, b left by the
        // previous call.
        model.moveVideoToTop("content://no/such/video")
        assertEquals(listOf("a", "b", "c", "d"), model.playlist.map { it.id })
    }

    @Test
    fun rowsWhoseFileIsGoneAreDeletedOnResume() {
        val kept = java.io.File.createTempFile("kept", ".mp4")
        store(video("gone", 1, uri = "file:///nonexistent/gone.mp4"), video("kept", 2, uri = android.net.Uri.fromFile(kept).toString()))
        gallery(2)
        // Pausing and resuming the same activity triggers the check for missing files.
        controller.pause().resume()
        assertTrue(idleUntil { storedVideos().map { it.id } == listOf("kept") })
    }

    /** Stores a row whose file is gone, once the gallery shows it resumes the gallery, and tells if the row went. */
    private fun aGoneRowIsDeletedOnResume(): Boolean {
        // The gone row is added while the gallery is running, so the wait expects the kept row
        // plus the new one.
        store(video("gone", 1, uri = "file:///nonexistent/gone.mp4"))
        idleUntil { controller.get().findViewById<RecyclerView>(R.id.rv_gallery).adapter?.itemCount == 2 }
        // Only a resume triggers the removal, so the row must still go after the other activities'
        // lifecycles.
        controller.pause().resume()
        return idleUntil { storedVideos().map { it.id } == listOf("kept") }
    }

    @Test
    fun goneRowsAreStillDeletedOnceThePlayerOrTheMainScreenHasClosed() {
        store(video("kept", 3, uri = android.net.Uri.fromFile(java.io.File.createTempFile("kept", ".mp4")).toString()))
        gallery(1)
        // A player activity runs its whole lifecycle first, and the check after it must still
        // remove the gone row.
        Robolectric.buildActivity(PlayerActivity::class.java).setup().pause().stop().destroy()
        assertTrue(aGoneRowIsDeletedOnResume())
        // The main screen is then destroyed and a new one built, and the check must still work
        // there.
        controller.pause().stop().destroy()
        gallery(1)
        assertTrue(aGoneRowIsDeletedOnResume())
    }
}
