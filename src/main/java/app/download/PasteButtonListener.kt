/*
 * Handles the clear and paste buttons of the download screen, chosen by the which code. Both write
 * pastedText in the fragment's view model and copy it into the edit text, so the fragment's
 * observer updates hasText and the clear button. Paste also logs an analytics event and hides the
 * keyboard.
 */
package app.download

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.ui.databinding.DownloadBaseBinding
import app.util.handleViewClick

class PasteButtonListener(
    private val which: Int,
    private val fragment: DownloadFragment,
    private val binding: DownloadBaseBinding
) : View.OnClickListener {
    override fun onClick(view: View) {

        when (which) {
            CLEAR_BUTTON -> {
                handleViewClick(view)
                // Clearing sets an empty string, not null, so the hasText observer sees isNotEmpty
                // false.
                fragment.getViewModel().pastedText.value = ""
                binding.editText.setText(fragment.getViewModel().pastedText.value)
            }
            PASTE_BUTTON -> {
                handleViewClick(view)
                val viewModel = fragment.getViewModel()
                // The cast throws if the service lookup returns null.
                val clipboardManager =
                    viewModel.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Only the first clip item is read. With no clip or no text, the text is emptied.
                val clipItem = clipboardManager.primaryClip?.getItemAt(0)
                viewModel.pastedText.value = clipItem?.text?.toString() ?: ""

                val bundle = Bundle()
                bundle.putString("buttonName", "Paste")
                viewModel.analytics.logEvent("buttonClicked", bundle)

                binding.editText.setText(fragment.getViewModel().pastedText.value)
                // Throws if the fragment has been detached from its activity.
                val inputMethodManager = fragment.activity!!
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

    }

    companion object {
        private const val CLEAR_BUTTON = 0b00000
        private const val PASTE_BUTTON = 0b00001
    }
}
