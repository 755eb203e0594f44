/*
 * Robolectric tests for the About page: its text per locale, the share, mail and rate actions, the
 * extra button's sound and message, and the three ways back to a fresh main screen. Each test
 * opens the page under a chosen default locale. tearDown restores the original locale and calls
 * resetSingletons, so one test's state doesn't carry into the next.
 */
package com.mibezo.hercules.likee

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.TextView
import com.mibezo.hercules.likee.about.AboutActivity
import com.mibezo.hercules.likee.main.MainActivity
import com.willy.ratingbar.ScaleRatingBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AboutTest {
    private val locale = Locale.getDefault()

    @After
    fun tearDown() {
        Locale.setDefault(locale)
        resetSingletons()
    }

    private fun open(language: Locale = Locale.ENGLISH): AboutActivity {
        Locale.setDefault(language)
        return Robolectric.buildActivity(AboutActivity::class.java).setup().get()
    }

    private fun text(activity: AboutActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun theTextFollowsTheLanguage() {
        // Each call opens a new page under its own locale, so the four checks don't share an
        // activity.
        assertTrue(text(open(Locale.ENGLISH), R.id.textAbout2).startsWith("We are DemoStudio"))
        assertTrue(text(open(Locale.TRADITIONAL_CHINESE), R.id.textAbout2).startsWith("我們是DemoStudio"))
        assertTrue(text(open(Locale.SIMPLIFIED_CHINESE), R.id.textAbout2).startsWith("我们是DemoStudio"))
        // French has no translation, so the default about_text is expected word for word.
        assertEquals(app.getString(R.string.about_text), text(open(Locale.FRENCH), R.id.textAbout2))
    }

    @Test
    fun shareMailAndLikeOpenTheirChooserOrDialog() {
        val activity = open()
        activity.findViewById<View>(R.id.imageShare).performClick()
        // Share and mail go through a chooser, so the real intent sits in the chooser's
        // EXTRA_INTENT.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=com.mibezo.hercules.likee"))
        activity.findViewById<View>(R.id.imageMail).performClick()
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:", mail.dataString)
        activity.findViewById<View>(R.id.imageLike).performClick()
        // Like must open the rating dialog, found by its rating bar.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<ScaleRatingBar>(R.id.rating_bar))
    }

    @Test
    fun extraPlaysASoundAndShowsAMessageOfTheLanguagesList() {
        val sounds = mutableListOf<DataSource>()
        val players = mutableListOf<ShadowMediaPlayer>()
        // Every data source the page sets is recorded, and each fake sound lasts 300 ms with no
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { sounds.add(it); ShadowMediaPlayer.MediaInfo(300, 0) }
        ShadowMediaPlayer.setCreateListener { _, player -> players.add(player) }
        val english = open()
        english.findViewById<View>(R.id.imageExtra).performClick()
        // One click must set exactly one sound.
        assertEquals(1, sounds.size)
        // The player is released once its sound has played.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        // Idling 400 ms runs past the 300 ms sound, so completion has fired and the single player
        // must be in END.
        assertEquals(ShadowMediaPlayer.State.END, players.single().state)
        assertTrue(text(english, R.id.textDontPress) in listOf("Stop!", "Told you not to press!", "Ouch!", ":(((((",
            "Stop poking me!", "Leave me alone!", "meow", "seriously?", "Excuse me?", "rude.", "come on.", "stop.", "ok.",
            "go somewhere else", "press 100 times to get secret item", "!@#$%@#\$!@!#"))
        val chinese = open(Locale.TRADITIONAL_CHINESE)
        chinese.findViewById<View>(R.id.imageExtra).performClick()
        val message = text(chinese, R.id.textDontPress)
        // A Chinese message either has a character above U+2E80, where the CJK blocks begin, or is
        // one of the symbol-only lines; the message itself is the failure text.
        assertTrue(message, message.any { it.code > 0x2e80 } || message in listOf(":(((((", "EXO ME?", "!@#\$%@#\$!@!#"))
    }

    /**
     * Opens MainActivity first, then the About page, runs the given close action, and idles until
     * the page starts a new MainActivity and the first one is finishing after the close broadcast.
     */
    private fun returnsToAFreshMainScreen(close: (AboutActivity) -> Unit) {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val about = open()
        close(about)
        var next: Intent? = null
        // The started intent is captured inside the polled condition, since nextStartedActivity
        // removes it from the queue.
        assertTrue(idleUntil { shadowOf(about).nextStartedActivity?.also { next = it } != null })
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(idleUntil { main.isFinishing })
    }

    @Test
    fun backReturnsToTheMainScreen() = returnsToAFreshMainScreen {
        it.onBackPressed()
        // After back, the page itself must be finishing as well.
        assertTrue(it.isFinishing)
    }

    @Test
    fun theBackArrowReturnsToTheMainScreen() = returnsToAFreshMainScreen {
        it.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(it.isFinishing)
    }

    @Test
    fun theFabsClosingTransitionReturnsToTheMainScreen() {
        returnsToAFreshMainScreen {
            // Waits until the transition view's alpha reaches 0 before tapping the fab.
            idleUntil { it.findViewById<View>(R.id.transition).alpha == 0f }
            it.findViewById<View>(R.id.fab).performClick()
        }
        // The manifest flag is checked too: with FLAG_NO_HISTORY the page leaves no entry on the
        // back stack under the fresh main screen.
        val about = app.packageManager.getActivityInfo(ComponentName(app, AboutActivity::class.java), 0)
        assertTrue(about.flags and ActivityInfo.FLAG_NO_HISTORY != 0)
    }
}
