/*
 * Runs PlayerActivity under Robolectric over rows made by video() and checks what each page's
 * player and its controls do. page writes the playlist onto a GalleryViewModel, builds the
 * activity and hands over to turnTo, which moves the ViewPager2 and runs the main looper until
 * that page's holder has its player; every test reaches its holder this way. The activity field
 * holds the activity the latest page call built, so calling page again mid-test moves every later
 * check onto a new activity.
 */
package com.mibezo.hercules.likee

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.gallery.GalleryViewModel
import app.gallery.GalleryViewModelFactory
import app.player.VideoPlayerAdapter
import com.google.android.exoplayer2.Player
import com.mibezo.hercules.likee.player.PlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    @After
    fun tearDown() = resetSingletons()

    private lateinit var activity: PlayerActivity

    /** The player over a playlist of count (a, b, c, then more), on the given page, as GalleryViewModel.startPlayer starts it. */
    private fun page(position: Int, mode: Int = 1, count: Int = 3): VideoPlayerAdapter.PlayerHolder {
        // Set before the activity is built, so it is in place when the activity starts. The rows
        // are a, b and c with dates 3, 2 and 1, then v3 up to v(count - 1) with date 0: count = 8
        // gives eight pages, a to v7 at positions 0 to 7.
        GalleryViewModelFactory(app as android.app.Application).create(GalleryViewModel::class.java).playlist =
                ArrayList((listOf(video("a", 3), video("b", 2), video("c", 1)) + (3 until count).map { video("v$it", 0) }))
        activity = Robolectric.buildActivity(
            PlayerActivity::class.java, Intent(app, PlayerActivity::class.java).putExtra("outfit", mode)
        ).setup().get()
        return turnTo(position)
    }

    private fun turnTo(position: Int): VideoPlayerAdapter.PlayerHolder {
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        pager.setCurrentItem(position, false)
        // ViewPager2 keeps its pages in a RecyclerView that is its first child, and the holder for
        // a position is found there.
        val list = pager.getChildAt(0) as RecyclerView
        // The holder is bound and given its player only as the looper runs; past idleUntil's ten
        // seconds the non-null cast below throws and fails the test.
        idleUntil { (list.findViewHolderForAdapterPosition(position) as VideoPlayerAdapter.PlayerHolder?)?.player != null }
        return list.findViewHolderForAdapterPosition(position) as VideoPlayerAdapter.PlayerHolder
    }

    @Test
    fun aPagePlaysItsRowsUriOverAndOver() {
        val holder = page(0)
        val player = holder.player!!
        assertEquals(Uri.parse(video("a", 3).videoUri), player.currentMediaItem!!.playbackProperties!!.uri)
        assertEquals(Player.REPEAT_MODE_ONE, player.repeatMode)
        assertTrue(player.playWhenReady)
    }

    @Test
    fun speedCyclesThroughOneTwoAndThreeTimes() {
        val holder = page(0)
        val speed = holder.binding.playerView.findViewById<TextView>(R.id.speed)
        // Three taps from the starting 1x, reading the label and the player's speed after each:
        // 2x, then 3x, then round to 1x.
        val seen = (1..3).map {
            speed.performClick()
            speed.text.toString() to holder.player!!.playbackParameters.speed
        }
        assertEquals(listOf("2x" to 2f, "3x" to 3f, "1x" to 1f), seen)
    }

    @Test
    fun fullscreenSwapsTheOrientation() {
        val holder = page(0)
        val fullscreen = holder.binding.playerView.findViewById<View>(R.id.fullscreen)
        fullscreen.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        fullscreen.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
    }

    @Test
    fun nextAndPreviousMoveThePagerAndAreGreyedAtTheEnds() {
        val first = page(0)
        // A greyed button is one with a colour filter set; on page 0 that is previous.
        assertNotNull(first.binding.playerView.findViewById<ImageButton>(R.id.previous).colorFilter)
        first.binding.playerView.findViewById<View>(R.id.next).performClick()
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.view_pager).currentItem)

        val last = page(2)
        assertNotNull(last.binding.playerView.findViewById<ImageButton>(R.id.next).colorFilter)
        assertNull(last.binding.playerView.findViewById<ImageButton>(R.id.previous).colorFilter)
        last.binding.playerView.findViewById<View>(R.id.previous).performClick()
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.view_pager).currentItem)
    }

    @Test
    fun aReusedPageStartsItsNewVideoAtTheBeginningWithItsOwnButtons() {
        // Eight rows, so that turning through them is expected to make the pager reuse holders
        // (checked at the end). Page 0 is first moved to 4 s, so a reused holder that kept its old
        // player state would not start at 0.
        val seen = mutableSetOf(page(0, count = 8).also { it.player!!.seekTo(4_000) })
        var reused = 0
        for (position in 1 until 8) {
            val holder = turnTo(position)
            // add gives false for a holder object already seen, so only reuse is counted.
            if (!seen.add(holder)) reused++
            assertEquals(0L, holder.player!!.currentPosition)
            // If this holder last showed page 0, previous was greyed there, so a filter left
            // behind shows up here.
            assertNull(holder.binding.playerView.findViewById<ImageButton>(R.id.previous).colorFilter)
            holder.player!!.seekTo(4_000)
        }
        assertTrue(reused > 0)
        turnTo(7).binding.playerView.findViewById<View>(R.id.next).performClick()
        assertEquals(7, activity.findViewById<ViewPager2>(R.id.view_pager).currentItem)
    }

    @Test
    fun aTapTogglesPlayAndPauseWithThePlayIcon() {
        val holder = page(0, mode = 1)
        holder.binding.container.performClick()
        idleUntil { holder.binding.imgPlay.visibility == View.VISIBLE }
        assertEquals(false, holder.player!!.playWhenReady)
        assertEquals(View.VISIBLE, holder.binding.imgPlay.visibility)
        holder.binding.container.performClick()
        idleUntil { holder.binding.imgPlay.visibility == View.INVISIBLE }
        assertEquals(View.INVISIBLE, holder.binding.imgPlay.visibility)
    }

    @Test
    fun theAvatarAsksToOpenTheUsersProfileInTheAppOrOnTheWeb() {
        page(0).binding.cardView.performClick()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        val title = ask.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()
        assertEquals(app.getString(R.string.alert_jump_to_user_title), title)
        tap(ask, DialogInterface.BUTTON_POSITIVE)
        // Without activity checks Robolectric records any started intent, so the first choice
        // shows: the app's profile link for uid "ua", which video() builds as "u" + id.
        assertEquals("likevideo://profile?uid=ua", shadowOf(activity).nextStartedActivity.dataString)

        // Without the video app only a browser takes the link.
        val browser = ComponentName("web.browser", "web.browser.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })
        // From here startActivity throws ActivityNotFoundException when no activity resolves the
        // intent, as is now the case for the app's own link.
        shadowOf(app as android.app.Application).checkActivities(true)
        // A new activity, so shadowOf(activity) below reads its started intents, not the first
        // one's.
        page(0).binding.cardView.performClick()
        tap(ShadowDialog.getLatestDialog() as AlertDialog, DialogInterface.BUTTON_POSITIVE)
        assertEquals("https://l.likee.video/@user a/", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun aRightSwipeGoesBack() {
        page(0)
        // A 290 px move to the right (x from 10 to 300, y fixed at 200) over 20 ms, every event
        // sharing one down time.
        val start = SystemClock.uptimeMillis()
        for ((action, dt, x) in listOf(Triple(MotionEvent.ACTION_DOWN, 0L, 10f), Triple(MotionEvent.ACTION_MOVE, 10L, 150f),
                Triple(MotionEvent.ACTION_UP, 20L, 300f))) {
            activity.dispatchTouchEvent(MotionEvent.obtain(start, start + dt, action, x, 200f, 0))
        }
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
