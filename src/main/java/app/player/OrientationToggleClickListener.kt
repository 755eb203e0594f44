/*
 * Flips the activity's requested orientation between portrait and landscape on each click, reading
 * the current value straight from the activity.
 */
package app.player

import android.content.pm.ActivityInfo
import android.view.View

class OrientationToggleClickListener(
    private val host: VideoPlayerAdapter.PlayerHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        val context = host.adapter.activity
        if (context.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else if (context.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }
}
