/*
 * Base activity that treats a quick rightward swipe as a back press. onCreate creates the gesture
 * detector, and dispatchTouchEvent shows every touch to it before the view tree sees it. A
 * recognized swipe is consumed there and never reaches child views.
 */
package app.binding

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity

abstract class SwipeBackActivity: AppCompatActivity() {

    companion object {
        private const val SWIPE_THRESHOLD = 120
        private const val SWIPE_VELOCITY_THRESHOLD = 200
    }

    protected var gestureDetector: GestureDetector? = null

    private inner class BackSwipeListener: GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float,
                             velocityY: Float): Boolean {
            // A fling that drifts more than 250 px vertically counts as a scroll, not a back
            // swipe.
            if (Math.abs(e1.y - e2.y) > 250) {
                return false
            }
            // Example: a fling from x 10 to 200 (190 > 120) at 800 px/s calls back. A leftward
            // fling has a negative difference and never does.
            if (e2.x - e1.x > SWIPE_THRESHOLD
                && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                onBackPressed()
                return true
            }
            return false
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (gestureDetector != null && gestureDetector!!.onTouchEvent(ev)) {
            true
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gestureDetector = GestureDetector(this, BackSwipeListener())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Relies on onCreate having created the detector.
        return gestureDetector!!.onTouchEvent(event)
    }
}
