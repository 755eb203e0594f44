package app.player

import android.view.View

class PlayerHostClickListener(private val host: PlayerHost) : View.OnClickListener {
    override fun onClick(v: View) {
        // host.player must be set before a click, or !! throws.
        with(host.player!!) {
            g0(!n0())
        }
    }
}
