package app.player

import android.view.View
import app.ui.databinding.PlayerItemBaseBinding
import i.d.b.b.r0

class PlayerEventListener(private val binding: PlayerItemBaseBinding) : r0.a {
    override fun D(playWhenReady: Boolean) {
        // The play icon is hidden while playWhenReady is true.
        binding.imgPlay.visibility = if (playWhenReady) View.INVISIBLE else View.VISIBLE
    }
}
