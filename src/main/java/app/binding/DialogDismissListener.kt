/*
 * Click listener that only dismisses the dialog it was given.
 */
package app.binding

import android.app.AlertDialog
import android.view.View

class DialogDismissListener(val dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
