/*
 * Shows the play overlay icon only while the player is not set to play when ready.
 */
package app.player

import android.view.View
import app.ui.databinding.PlayerItemBaseBinding
import com.google.android.exoplayer2.Player

class PlayerEventListener(private val binding: PlayerItemBaseBinding) : Player.EventListener {
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        binding.imgPlay.visibility = if (playWhenReady) View.INVISIBLE else View.VISIBLE
    }
}
