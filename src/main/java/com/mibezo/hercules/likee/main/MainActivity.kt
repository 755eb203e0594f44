/*
 * Main screen wiring: it puts the server data passed by the splash screen into MainViewModel, sets
 * up a two-tab pager, and reflects the download's progress and state observed from the view model.
 * On creation it may show the server's announcement and the rating dialog, and it starts loading
 * an interstitial ad that may show after a completed download. It also listens for the close
 * broadcast so the About page can replace it with a fresh instance; the receiver is registered in
 * onCreate and removed in onDestroy.
 */
package com.mibezo.hercules.likee.main

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.download.InterstitialAdListener
import app.download.MainPagerAdapter
import app.download.MainViewModel
import app.download.MainViewModel.DownloadState
import app.util.handleViewClick
import app.util.showRatingDialog
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mibezo.hercules.likee.R
import com.mibezo.hercules.likee.ServerData
import com.mibezo.hercules.likee.about.AboutActivity
import kotlin.random.Random

/**
 * The main screen: the download and gallery pages, the download's progress, the server's announcement,
 * the rating offer, the About page's fab and the interstitial ad.
 */
class MainActivity : AppCompatActivity() {

    lateinit var mInterstitialAd: InterstitialAd
    private lateinit var viewModel: MainViewModel
    private lateinit var preferences: SharedPreferences

    /**
     * The About page sends "jdoe.broadcast.action" as it goes back to a fresh main screen: this one closes.
     */
    private val closeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        preferences = getSharedPreferences("mainPreference", Context.MODE_PRIVATE)
        // Only a present extra is stored, so a missing one leaves whatever the view model already
        // holds.
        val serverData = intent.getSerializableExtra("serverData") as ServerData?
        if (serverData != null) viewModel.serverData.value = serverData

        val pager = findViewById<ViewPager2>(R.id.vp_main)
        pager.adapter = MainPagerAdapter(this)
        // Position 0 is the download tab and every other position the gallery; MainPagerAdapter
        // decides how many there are.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tab_layout), pager) { tab, position ->
            tab.setText(if (position == 0) R.string.tab_download else R.string.tab_gallery)
        }.attach()

        val progressCard = findViewById<View>(R.id.cv_downloading)
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        val progressText = findViewById<TextView>(R.id.tv_progress)
        // Example: a value of 42 sets the bar to 42 and formats R.string.progress with 42.
        viewModel.rateLive.observe(this, Observer {
            progressBar.progress = it
            progressText.text = getString(R.string.progress, it)
        })
        viewModel.state.observe(this, Observer {
            // The card shows only while the state is START; COMPLETE and FAIL both hide it and add
            // a toast.
            progressCard.visibility = if (it == DownloadState.START) View.VISIBLE else View.GONE
            if (it == DownloadState.COMPLETE) {
                Toast.makeText(this, R.string.download_complete, Toast.LENGTH_SHORT).show()
                showAd()
            } else if (it == DownloadState.FAIL) {
                Toast.makeText(this, R.string.download_failed, Toast.LENGTH_SHORT).show()
            }
        })

        if (serverData != null) showAnnouncement(serverData)
        // The counter is raised and saved before the dialog shows, so an offer counts even if the
        // screen is left with it open.
        if (viewModel.isRateAllowed()) {
            viewModel.rateCount++
            preferences.edit().putInt("rateCount", viewModel.rateCount).apply()
            showRatingDialog(this)
        }

        val fab = findViewById<View>(R.id.fab)
        fab.setOnClickListener {
            handleViewClick(it)
            startActivity(
                Intent(this, AboutActivity::class.java)
                    .putExtra("fabY", fab.y)
                    .putExtra("backFabY", findViewById<View>(R.id.back_fab).y)
            )
            // Zero resource ids turn off the window animation.
            overridePendingTransition(0, 0)
        }

        // Loading starts now so the ad is likely ready when a download completes; showAd still
        // checks isLoaded.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adListener = InterstitialAdListener(this)
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        val filter = IntentFilter("jdoe.broadcast.action")
        // Not exported: only broadcasts from this app close the screen. The flag exists only from
        // Android 13, hence the plain call before it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(closeReceiver, filter, RECEIVER_NOT_EXPORTED)
        else registerReceiver(closeReceiver, filter)
    }

    /**
     * Shows an announcement whose index is newer than the last one shown, and remembers it. An emergency
     * one can't be dismissed without its button.
     */
    private fun showAnnouncement(data: ServerData) {
        // Example: last shown index 3 and the server sends 3, nothing happens; it sends 4, the
        // dialog shows and 4 is saved in the view model and under announcement_index.
        if (data.announcementIndex <= viewModel.announcementIndex) return
        viewModel.announcementIndex = data.announcementIndex
        preferences.edit().putInt("announcement_index", data.announcementIndex).apply()
        AlertDialog.Builder(this)
            .setTitle(data.announcementTitle)
            .setMessage(data.announcementContent)
            .setCancelable(!data.announcementEmergency)
            .setPositiveButton(R.string.btn_positive, NoOpClickListener.IGNORE)
            .show()
    }

    /**
     * After a completed download the loaded ad shows with the server's adProbability, in percent.
     */
    private fun showAd() {
        // Without server data there is no probability and so no ad.
        val probability = viewModel.serverData.value?.adProbability ?: return
        // nextInt(100) gives 0 to 99, so adProbability 30 shows the ad for 30 of 100 values; 0
        // never shows it and 100 or more always does once loaded.
        if (Random.nextInt(100) < probability && mInterstitialAd.isLoaded) mInterstitialAd.show()
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate; leaving it registered would leak this activity.
        unregisterReceiver(closeReceiver)
        super.onDestroy()
    }
}
