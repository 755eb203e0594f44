/*
 * Sets launchDone on the launch activity's view model when its animation ends; the other animator
 * callbacks do nothing.
 */
package com.mibezo.hercules.likee.launch

import android.animation.Animator

class LaunchAnimatorListener(private val activity: LaunchActivity) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        activity.viewModel.launchDone.value = true
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) = Unit
}
