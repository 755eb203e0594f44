/*
 * Handles the submit tap of a rating dialog by choosing a follow-up dialog from the star value,
 * then thanking the user and closing the rating dialog. Ratings of 4 or more open a thank-you
 * prompt whose positive button gets a StoreLinkListener. Ratings above 0 but under 4 open a
 * feedback dialog with an inflated text field that is handed to FeedbackEmailListener.
 */
package app.binding

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog
import com.mibezo.hercules.likee.R
import com.willy.ratingbar.ScaleRatingBar

class RatingBarClickListener(
    private val ratingBar: ScaleRatingBar,
    private val context: Context,
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View) {

        // Branch order matters: 4.5 matches the first case, 3.5 falls to the second, and 0 matches
        // neither, so no follow-up dialog opens.
        when {
            ratingBar.rating >= 4 -> {
                AppCompatAlertDialog.Builder(context)
                    .setIcon(R.drawable.ic_logo)
                    .setTitle("Thank You!")
                    .setMessage(context.getString(R.string.goodstar_message))
                    .setPositiveButton(
                        context.getString(R.string.btn_positive),
                        StoreLinkListener(context)
                    )
                    .setNegativeButton(
                        context.getString(R.string.btn_negative),
                        NoOpDialogListener.instance
                    )
                    .show()
            }
            ratingBar.rating > 0 -> {
                val layoutView: View =
                    LayoutInflater.from(context).inflate(R.layout.edit_text_submit, null)
                // The field lives in the inflated layout shown as this dialog's view, and is
                // handed to the positive button's listener.
                val etSubmit = layoutView.findViewById<EditText>(ViewIds.et_submit)
                AppCompatAlertDialog.Builder(context)
                    .setIcon(R.drawable.ic_logo)
                    .setTitle("Feedback")
                    .setView(layoutView)
                    .setPositiveButton(
                        context.getString(R.string.btn_positive),
                        FeedbackEmailListener(etSubmit, context)
                    )
                    .setNegativeButton(
                        context.getString(R.string.btn_negative),
                        NoOpClickListener.instance
                    )
                    .show()

            }
        }

        // Runs for every rating, including 0, after any follow-up dialog is shown.
        Toast.makeText(context, context.getString(R.string.toast_thx_rating), Toast.LENGTH_SHORT)
            .show()
        dialog.dismiss()

    }

}
