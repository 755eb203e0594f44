/*
 * Cycles playback speed 1x, 2x, 3x, then back to 1x on each click, taking the current step from
 * the label text.
 */
package app.player

import android.view.View
import android.widget.TextView
import com.google.android.exoplayer2.PlaybackParameters

class SpeedToggleClickListener(
    private val host: VideoPlayerAdapter.PlayerHolder,
    private val textView: TextView
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The label text is the only speed state, so text other than these three strings matches
        // no branch and the click does nothing.
        when {
            textView.text.equals("1x") -> {
                textView.text = "2x"
                // The label and the value passed to setPlaybackParameters change together so they
                // stay matched.
                val playBackParameters = PlaybackParameters(2f, 1f)
                host.player!!.setPlaybackParameters(playBackParameters)
            }
            textView.text.equals("2x") -> {
                textView.text = "3x"
                // The second argument, pitch, stays at 1f in every branch, so only the playback
                // speed changes.
                val playBackParameters = PlaybackParameters(3f, 1f)
                host.player!!.setPlaybackParameters(playBackParameters)
            }
            textView.text.equals("3x") -> {
                textView.text = "1x"
                val playBackParameters = PlaybackParameters(1f, 1f)
                host.player!!.setPlaybackParameters(playBackParameters)
            }
        }
    }
}
