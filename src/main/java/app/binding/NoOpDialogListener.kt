/*
 * Shared do-nothing dialog click listener; instance saves creating a new one for each dialog.
 */
package app.binding

import android.content.DialogInterface

class NoOpDialogListener : DialogInterface.OnClickListener {
    companion object {
        val instance = NoOpDialogListener()
    }
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Empty
    }
}
