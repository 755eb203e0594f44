/*
 * Player screen: a ViewPager2 whose VideoPlayerAdapter receives the mode from the "outfit" extra,
 * defaulting to 1, and the pager itself, then gets the gallery view model's playlist.
 * SwipeBackActivity supplies the swipe handling.
 */
package com.mibezo.hercules.likee.player

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import app.binding.SwipeBackActivity
import app.gallery.GalleryViewModel
import app.gallery.GalleryViewModelFactory
import app.player.VideoPlayerAdapter
import com.mibezo.hercules.likee.R

/**
 * Plays the gallery's playlist, one video a page. The extra "outfit" is the player mode: 1 taps to
 * play/pause, -1 uses the built-in controller. A right swipe goes back.
 */
class PlayerActivity : SwipeBackActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        // The gallery's shared view model, from the factory itself, so that closing the player doesn't clear it.
        val viewModel = GalleryViewModelFactory(application).create(GalleryViewModel::class.java)
        val pager = findViewById<ViewPager2>(R.id.view_pager)
        val adapter = VideoPlayerAdapter(this, intent.getIntExtra("outfit", 1), pager)
        // The adapter is attached before the list is submitted, so pages appear as soon as the
        // list is diffed in.
        pager.adapter = adapter
        adapter.submitList(viewModel.playlist)
    }
}
