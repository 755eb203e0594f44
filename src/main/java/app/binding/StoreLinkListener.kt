/*
 * Dialog button listener that opens this app's store page by package name. An ACTION_VIEW on the
 * https URL lets a store app or a browser handle it.
 */
package app.binding

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

class StoreLinkListener(private val context: Context) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
            )
        )
    }
}
