/*
 * Toggles play and pause by flipping playWhenReady, and throws if the holder's player is null.
 */
package app.player

import android.view.View

class PlayerHostClickListener(private val host: VideoPlayerAdapter.PlayerHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        with(host.player!!) {
            playWhenReady = !playWhenReady
        }
    }
}
