/*
 * Keeps the user button in step with the player controls, showing it with them and otherwise
 * hiding it while keeping its layout space.
 */
package app.player

import android.view.View
import com.google.android.exoplayer2.ui.PlayerControlView

class PlayerVisibilityListener(private val host: VideoPlayerAdapter.PlayerHolder) : PlayerControlView.VisibilityListener {
    override fun onVisibilityChange(visibility: Int) {
        if (visibility == View.VISIBLE) {
            host.binding.btnUser.visibility = View.VISIBLE
        } else {
            host.binding.btnUser.visibility = View.INVISIBLE
        }
    }
}
