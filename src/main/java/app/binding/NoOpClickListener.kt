/*
 * Dialog button listener that does nothing, so pressing the button only dismisses the dialog.
 */
package app.binding

import android.content.DialogInterface

class NoOpClickListener : DialogInterface.OnClickListener {
    companion object {
        val instance = NoOpClickListener()
    }
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // ignore clicks
    }
}
