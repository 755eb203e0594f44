/*
 * Asks the user to confirm before leaving for a profile. On yes, it tries the app deep link by uid
 * and falls back to the web profile by user name if that launch throws. NoOpClickListener gives
 * the no button a shared handler that does nothing.
 */
package app.player

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.database.LikeeVideo
import com.mibezo.hercules.likee.R

class UserProfileClickListener(
    private val host: VideoPlayerAdapter.PlayerHolder,
    private val streamInfo: LikeeVideo
) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = host.adapter.activity
        val alertDialog = AlertDialog.Builder(context)
        val fallback = "https://l.likee.video/@myThing/"
        var launchUserProfile = fallback
        alertDialog.setTitle(context.getString(R.string.alert_jump_to_user_title))
        alertDialog.setPositiveButton(context.getString(R.string.yes)) { _, _ ->
            try {
                launchUserProfile = "likevideo://profile?uid=myThing".replace("myThing", streamInfo.uid)
                val launchUserProfileIntent = Intent(Intent.ACTION_VIEW)
                launchUserProfileIntent.data = Uri.parse(launchUserProfile)
                // startActivity throws when no activity handles the link, which sends control into
                // the catch branch.
                context.startActivity(launchUserProfileIntent)
            } catch (e: Exception) {
                // Open the web profile when the app deep link cannot be handled
                launchUserProfile = fallback.replace("myThing", streamInfo.userName)
                val launchUserProfileIntent = Intent(Intent.ACTION_VIEW)
                launchUserProfileIntent.data = Uri.parse(launchUserProfile)
                context.startActivity(launchUserProfileIntent)
            }
        }
        alertDialog.setNegativeButton(context.getString(R.string.no), NoOpClickListener.NO_OP)
        alertDialog.show()
    }
}

class NoOpClickListener: DialogInterface.OnClickListener {
    companion object {
        /**
         * One shared instance is enough because the listener holds no state.
         */
        val NO_OP = NoOpClickListener()
    }

    /**
     * Left empty because the dialog closes itself when a button is pressed.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {

    }
}
