/*
 * Dialog button listener that opens a chooser of mail apps with a feedback message to a fixed
 * support recipient. ACTION_SENDTO with a mailto: URI limits the choices to email clients, and the
 * field's current text becomes the message body.
 */
package app.binding

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.EditText

class FeedbackEmailListener(private val submitField: EditText, private val context: Context) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val i = Intent(Intent.ACTION_SENDTO)
        i.type = "message/rfc822"
        i.data = Uri.parse("mailto:")
        i.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
        i.putExtra(Intent.EXTRA_SUBJECT, "Likee xDownloader Feedback")
        i.putExtra(Intent.EXTRA_TEXT, submitField.text)
        context.startActivity(Intent.createChooser(i, "Choose Email Client..."))
    }
}
