/*
 * Shared UI helpers: a haptic tick for button presses, and a rating dialog built from
 * dialog_rating whose two button listeners hold the dialog so they can act on it and close it.
 */
package app.util

import android.app.Activity
import android.app.AlertDialog
import android.view.HapticFeedbackConstants
import android.view.View
import app.binding.DialogDismissListener
import app.binding.RatingBarClickListener
import com.mibezo.hercules.likee.R

/**
 * The click feedback every button gives first: a short haptic tick.
 */
fun handleViewClick(view: View) {
    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}

/**
 * The rating dialog: a star bar whose button runs RatingBarClickListener, and a button that closes it.
 */
fun showRatingDialog(activity: Activity) {
    // Inflated with no parent; the dialog's own frame supplies the layout params once setView
    // attaches it.
    val view = activity.layoutInflater.inflate(R.layout.dialog_rating, null)
    val dialog = AlertDialog.Builder(activity).setView(view).create()
    view.findViewById<View>(R.id.btn_rate)
        .setOnClickListener(RatingBarClickListener(view.findViewById(R.id.rating_bar), activity, dialog))
    view.findViewById<View>(R.id.btn_close).setOnClickListener(DialogDismissListener(dialog))
    dialog.show()
}
