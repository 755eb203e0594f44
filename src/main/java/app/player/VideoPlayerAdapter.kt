/*
 * Shows a list of LikeeVideo items as pages of a ViewPager2 and gives each page its own
 * SimpleExoPlayer only while the page is attached. onBindViewHolder stores the video's uri in the
 * holder and resets the saved start point. onViewAttachedToWindow builds the player, sets up the
 * next and previous buttons by page position, and starts looping playback and an endless rotation
 * of cardView. onViewDetachedFromWindow saves the playback state into the holder, then releases
 * the player and cancels the animator. The holder fields carry state between these calls, so a
 * holder must be bound, which sets uri, before it is attached.
 */
package app.player

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.database.LikeeVideo
import app.ui.databinding.PlayerItemBaseBinding
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player.REPEAT_MODE_ONE
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.mibezo.hercules.likee.R

/**
 * The mode value -1 turns on the player's built-in controller. Any other value sets a click
 * listener on the container instead, and mode 1 also adds a PlayerEventListener when the page is
 * attached.
 */
class VideoPlayerAdapter(val activity: Activity, val mode: Int, @JvmField val viewPager: ViewPager2) :
        ListAdapter<LikeeVideo, VideoPlayerAdapter.PlayerHolder>(VideoDiffCallback()) {

    inner class PlayerHolder(val binding: PlayerItemBaseBinding) :
            RecyclerView.ViewHolder(binding.root) {

        /**
         * Exposed as a Java field so code that holds only the holder can reach the adapter.
         */
        @JvmField
        val adapter = this@VideoPlayerAdapter

        /**
         * Non-null only between attach and detach; detach dereferences it with !!, so it requires
         * a prior attach.
         */
        var player: SimpleExoPlayer? = null
        /**
         * These three values are saved at detach and applied at the next attach; bind resets
         * windowIndex and position to 0 but leaves playWhenReady as it was.
         */
        var playWhenReady = true
        var windowIndex = 0
        var position: Long = 0
        /**
         * Set in onBindViewHolder and read at attach; reading it before any bind throws.
         */
        lateinit var uri: String
        var rotationAnimator: ObjectAnimator? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerHolder {
        val binding: PlayerItemBaseBinding =
                PlayerItemBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return PlayerHolder(binding)
    }

    override fun onBindViewHolder(holder: PlayerHolder, position: Int) {
        val video: LikeeVideo = getItem(position)

        holder.uri = video.videoUri
        // A holder bound to a video starts it from the beginning, whatever it played before.
        holder.windowIndex = 0
        holder.position = 0

        if (mode == -1) {
            holder.binding.playerView.setUseController(true)
        } else
            holder.binding.container.setOnClickListener(PlayerHostClickListener(holder))

        // Loads the avatar from the raw bytes stored on the video.
        Glide.with(activity).load(video.avatarByteArray).into(holder.binding.imageView2)

        holder.binding.cardView.setOnClickListener(UserProfileClickListener(holder, video))

        holder.binding.playerView.setControllerVisibilityListener(PlayerVisibilityListener(holder))
    }

    override fun onViewAttachedToWindow(holder: PlayerHolder) {
        val uri: String = holder.uri
        val position: Int = holder.bindingAdapterPosition

        println("initializePlayer!!!")

        // Keep the selected video tracks below 720p
        val trackSelector = DefaultTrackSelector(activity)
        trackSelector.setParameters(
                trackSelector.buildUponParameters().setMaxVideoSize(1279, 719)
        )

        holder.player = SimpleExoPlayer.Builder(activity).setTrackSelector(trackSelector).build()
        holder.binding.playerView.player = holder.player
        val next = holder.binding.playerView.findViewById<ImageButton>(R.id.next)
        val prev = holder.binding.playerView.findViewById<ImageButton>(R.id.previous)
        val speed = holder.binding.playerView.findViewById<TextView>(R.id.speed)
        val orientation = holder.binding.playerView.findViewById<ImageView>(R.id.fullscreen)

        // A reused holder keeps nothing of the page it showed before.
        next.clearColorFilter()
        prev.clearColorFilter()
        next.setOnClickListener(null)
        prev.setOnClickListener(null)
        // For example, with 5 items: page 4 grays next and gives prev code 0; page 0 gives next
        // code 1 and grays prev; pages 1 to 3 give prev code 2 and next code 3. With a single
        // item, page 0 matches this first branch, so only prev gets a listener.
        if (position == itemCount - 1) {
            next.setColorFilter(
                    ContextCompat.getColor(activity, R.color.standardGray),
                    android.graphics.PorterDuff.Mode.SRC_ATOP
            )
            prev.setOnClickListener(
                    PageChangeClickListener(0, position, holder)
            )
        } else if (position == 0) {
            next.setOnClickListener(
                    PageChangeClickListener(1, position, holder)
            )

            prev.setColorFilter(
                    ContextCompat.getColor(activity, R.color.standardGray),
                    android.graphics.PorterDuff.Mode.SRC_ATOP
            )
        } else {
            prev.setOnClickListener(
                    PageChangeClickListener(2, position, holder)
            )
            next.setOnClickListener(
                    PageChangeClickListener(3, position, holder)
            )
        }

        speed.setOnClickListener(SpeedToggleClickListener(holder, speed))

        orientation.setOnClickListener(OrientationToggleClickListener(holder))

        // Only a landscape request shows the exit icon; portrait and every other orientation show
        // the enter-fullscreen icon.
        if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        )
            orientation.setImageResource(R.drawable.ic_baseline_fullscreen_24)
        else if (activity.requestedOrientation ==
                         ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        )
            orientation.setImageResource(R.drawable.ic_baseline_fullscreen_exit_24)
        else orientation.setImageResource(R.drawable.ic_baseline_fullscreen_24)

        println("buildMediaSource!!!")

        val mediaDataSourceFactory: DataSource.Factory =
                DefaultDataSourceFactory(activity, "VideoPlayer")

        val mediaSource: MediaSource =
                ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                        .createMediaSource(
                                Uri.parse(uri)
                        )

        holder.player!!.playWhenReady = holder.playWhenReady
        // Right after a bind this seeks to window 0 at 0 ms; after a detach and re-attach without
        // a new bind, it resumes where playback stopped.
        holder.player!!.seekTo(holder.windowIndex, holder.position)
        // Loops the single video endlessly.
        holder.player!!.repeatMode = REPEAT_MODE_ONE

        if (mode == 1) {
            holder.player!!.addListener(PlayerEventListener(holder.binding))
        }

        // Prepare without resetting the position restored above
        holder.player!!.prepare(
                mediaSource,
                false,
                false
        )

        holder.player?.playWhenReady = true

        // Turns cardView through a full circle every 6000 ms, at constant speed because a null
        // interpolator means linear timing. It repeats until the animator is cancelled at detach.
        holder.rotationAnimator =
                ObjectAnimator.ofFloat(holder.binding.cardView, "rotation", 0f, 360f)
        holder.rotationAnimator!!.interpolator = null
        holder.rotationAnimator!!.duration = 6000
        holder.rotationAnimator!!.repeatCount = ValueAnimator.INFINITE
        holder.rotationAnimator!!.start()
    }

    override fun onViewDetachedFromWindow(holder: PlayerHolder) {
        println("releasePlayer!!!")

        // The state must be read before release, since the player is discarded right after.
        holder.playWhenReady = holder.player!!.playWhenReady
        holder.position = holder.player!!.currentPosition
        holder.windowIndex = holder.player!!.currentWindowIndex

        holder.player!!.release()
        holder.player = null

        // Stops the endless rotation; the next attach creates a new animator.
        holder.rotationAnimator!!.cancel()
    }
}
