package app.player

import android.view.View
import android.widget.TextView
import i.d.b.b.o0

class SpeedToggleClickListener(
    private val host: PlayerHost,
    private val textView: TextView
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Cycles 1x → 2x → 3x → 1x based on the shown label; any other label leaves both
        // unchanged.
        when {
            textView.text.equals("1x") -> {
                textView.text = "2x"
                // The label and the value passed to e change together so they stay matched.
                val playBackParameters = o0(2f, 1f, false)
                host.player!!.e(playBackParameters)
            }
            textView.text.equals("2x") -> {
                textView.text = "3x"
                val playBackParameters = o0(3f, 1f, false)
                host.player!!.e(playBackParameters)
            }
            textView.text.equals("3x") -> {
                textView.text = "1x"
                val playBackParameters = o0(1f, 1f, false)
                host.player!!.e(playBackParameters)
            }
        }
    }
}
