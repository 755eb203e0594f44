/*
 * Handles clicks on the download button and the auto-download switch, chosen by the which code
 * given at construction. The download path hands the pasted text to the activity-wide
 * MainViewModel and hides the keyboard. The switch path flips DownloadViewModel.downloadState and
 * sends the view model's shared intent to the auto-download service. The fragment's observer then
 * reflects the new state in the switch. A which value other than 0 or 1 makes clicks do nothing.
 */
package app.download

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.download.DownloadViewModel.DownloadState
import app.util.handleViewClick

class DownloadButtonListener(
    private val which: Int,
    private val fragment: DownloadFragment
) : View.OnClickListener {


    override fun onClick(view: View) {

        when (which) {
            DOWNLOAD_BUTTON -> {

                handleViewClick(view)
                // pastedText.value can be null when it has never been set, and is passed on as is.
                fragment.mainViewModel.downloadClicked(fragment.getViewModel().pastedText.value)
                // Throws if the fragment is no longer attached to an activity.
                val inputMethodManager = fragment.activity!!
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)

            }
            AUTO_BUTTON -> {
                val viewModel = fragment.getViewModel()
                // With a null state the click does nothing.
                viewModel.downloadState.value?.let {
                    when (it) {
                        // START means the switch was on, so the tap sets STOP and sends isRunning
                        // true; both API branches use plain startService and differ only in the
                        // apiVersion extra.
                        DownloadState.START -> {
                            viewModel.downloadState.value = DownloadState.STOP

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // putExtra replaces earlier values under the same key, so the
                                // reused intent carries only this click's extras.
                                viewModel.downloadIntent.putExtra("isRunning", true)
                                viewModel.downloadIntent.putExtra("apiVersion", "new")
                                viewModel.appContext.startService(viewModel.downloadIntent)
                            } else {
                                viewModel.downloadIntent.putExtra("isRunning", true)
                                viewModel.downloadIntent.putExtra("apiVersion", "old")
                                viewModel.appContext.startService(viewModel.downloadIntent)
                            }

                        }
                        // STOP and OPEN turn auto-download on identically: set START, log the
                        // analytics event, send isRunning false, and on API 26+ start the service
                        // in the foreground.
                        DownloadState.STOP -> {
                            viewModel.downloadState.value = DownloadState.START

                            val bundle = Bundle()
                            bundle.putString("buttonName", "autoDownload")
                            bundle.putString("Status", "On")
                            viewModel.analytics.logEvent("buttonClicked", bundle)

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                viewModel.downloadIntent.putExtra("isRunning", false)
                                viewModel.downloadIntent.putExtra("apiVersion", "new")
                                viewModel.appContext.startForegroundService(viewModel.downloadIntent)
                            } else {
                                viewModel.downloadIntent.putExtra("isRunning", false)
                                viewModel.downloadIntent.putExtra("apiVersion", "old")
                                viewModel.appContext.startService(viewModel.downloadIntent)
                            }
                        }
                        DownloadState.OPEN -> {
                            viewModel.downloadState.value = DownloadState.START

                            val bundle = Bundle()
                            bundle.putString("buttonName", "autoDownload")
                            bundle.putString("Status", "On")
                            viewModel.analytics.logEvent("buttonClicked", bundle)

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                viewModel.downloadIntent.putExtra("isRunning", false)
                                viewModel.downloadIntent.putExtra("apiVersion", "new")
                                viewModel.appContext.startForegroundService(viewModel.downloadIntent)
                            } else {
                                viewModel.downloadIntent.putExtra("isRunning", false)
                                viewModel.downloadIntent.putExtra("apiVersion", "old")
                                viewModel.appContext.startService(viewModel.downloadIntent)
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * These codes match the which arguments DownloadFragment passes: 0 for the download button, 1
     * for the switch.
     */
    companion object {
        private const val DOWNLOAD_BUTTON = 0b00000
        private const val AUTO_BUTTON = 0b00001
    }
}
