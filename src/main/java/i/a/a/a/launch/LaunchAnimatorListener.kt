package i.a.a.a.launch

import android.animation.Animator
import com.mibezo.hercules.likee.launch.LaunchActivity

class LaunchAnimatorListener(private val activity: LaunchActivity) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        activity.viewModel.launchDone.value = true
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) = Unit
}
