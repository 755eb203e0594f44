/*
 * Checks the main screen as the launch screen opens it, with an optional serverData extra. The
 * tests cover the two pages and their tabs, an announcement shown once, and the rating dialog with
 * its follow-up by star count. They also cover the about button, and the interstitial ad shown
 * when a download completes. Dialogs are found through Robolectric's shadow registries. Counters
 * persist in the "mainPreference" shared preferences, so a second open within one test sees what
 * the first stored.
 */
package com.mibezo.hercules.likee

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import app.binding.ViewIds
import androidx.lifecycle.ViewModelProvider
import app.download.MainViewModel
import app.download.MainViewModel.DownloadState
import com.google.android.material.tabs.TabLayout
import com.mibezo.hercules.likee.about.AboutActivity
import com.mibezo.hercules.likee.main.MainActivity
import com.willy.ratingbar.ScaleRatingBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @After
    fun tearDown() = resetSingletons()

    /** Opens the main screen as the launch screen does. */
    private fun open(data: ServerData?) = Robolectric.buildActivity(
        MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("serverData", data)
    ).setup().get()

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    private fun prefs() = app.getSharedPreferences("mainPreference", 0)

    @Test
    fun showsTheDownloadAndGalleryPages() {
        val activity = open(serverData())
        assertEquals(2, activity.findViewById<ViewPager2>(R.id.vp_main).adapter!!.itemCount)
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Download", "Gallery"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun aNewerAnnouncementShowsOnce() {
        open(serverData(announcementIndex = 3))
        val shown = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Read me", shadowOf(shown).message.toString())
        // The shown announcement's index is saved to announcement_index.
        assertEquals(3, prefs().getInt("announcement_index", 0))
        // After the reset, a null latest dialog means the second open showed no dialog at all.
        ShadowDialog.reset()
        open(serverData(announcementIndex = 3))
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun theRatingDialogIsOfferedWhileRateCountIsBelowRateNum() {
        open(serverData(rateNum = 1))
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<ScaleRatingBar>(R.id.rating_bar))
        // Each offer raises rateCount; at 1 it is no longer below rateNum 1, so the second open
        // offers nothing.
        assertEquals(1, prefs().getInt("rateCount", 0))
        ShadowDialog.reset()
        open(serverData(rateNum = 1))
        assertNull(ShadowDialog.getLatestDialog())
    }

    /**
     * This sets the stars, taps rate, and checks that the dialog closed with the thank-you toast,
     * before returning it for the follow-up checks.
     */
    private fun rate(stars: Float): AlertDialog {
        val activity = open(serverData(rateNum = 1))
        val rating = ShadowDialog.getLatestDialog() as AlertDialog
        rating.findViewById<ScaleRatingBar>(R.id.rating_bar).rating = stars
        rating.findViewById<Button>(R.id.btn_rate).performClick()
        assertFalse(rating.isShowing)
        assertEquals(app.getString(R.string.toast_thx_rating), ShadowToast.getTextOfLatestToast())
        return rating.also { assertNotNull(activity) }
    }

    @Test
    fun fourStarsOrMoreOfferTheStorePage() {
        rate(4f)
        // Four stars or more show an appcompat dialog whose positive button opens the store page.
        val offer = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        tap(offer, DialogInterface.BUTTON_POSITIVE)
        val store = shadowOf(app as android.app.Application).nextStartedActivity
        assertEquals("https://play.google.com/store/apps/details?id=com.mibezo.hercules.likee", store.dataString)
    }

    @Test
    fun fewerStarsOpenTheFeedbackForm() {
        rate(3.5f)
        // 3.5 stars is below four, so the follow-up is a feedback form instead.
        val form = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        form.findViewById<EditText>(ViewIds.et_submit)!!.setText("More speed")
        tap(form, DialogInterface.BUTTON_POSITIVE)
        val chooser = shadowOf(app as android.app.Application).nextStartedActivity
        // The chooser wraps an ACTION_SENDTO intent whose text is what was typed into the form.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("More speed", mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString())
    }

    @Test
    fun noStarsOpenNoFollowUp() {
        val rating = rate(0f)
        // With zero stars the latest dialog is still the rating dialog, so no follow-up was
        // created.
        assertSame(rating, ShadowDialog.getLatestDialog())
    }

    @Test
    fun theFabOpensAboutWithItsPosition() {
        val activity = open(null)
        activity.findViewById<View>(R.id.fab).performClick()
        val about = shadowOf(activity).nextStartedActivity
        assertEquals(AboutActivity::class.java.name, about.component!!.className)
        // The about screen gets both Y positions as extras even without server data.
        assertTrue(about.hasExtra("fabY") && about.hasExtra("backFabY"))
    }

    @Test
    fun aCompletedDownloadShowsTheAdAtItsProbability() {
        // adProbability 100 makes the ad show on every completed download.
        val activity = open(serverData(adProbability = 100))
        val model = ViewModelProvider(activity).get(MainViewModel::class.java)
        var closed = 0
        val listener = activity.mInterstitialAd.adListener!!
        // The listener is wrapped to count closes and then forward to the activity's own listener,
        // so the screen's handling still runs.
        activity.mInterstitialAd.adListener = object : com.google.android.gms.ads.AdListener() {
            override fun onAdClosed() {
                closed++
                listener.onAdClosed()
            }
        }
        model.state.value = DownloadState.COMPLETE
        // The close is counted with no wait after the state change.
        assertEquals(1, closed)
        assertTrue(activity.mInterstitialAd.isLoaded)
        // After the close, the interstitial reports loaded and the completion toast appears.
        assertEquals(app.getString(R.string.download_complete), ShadowToast.getTextOfLatestToast())
    }
}
