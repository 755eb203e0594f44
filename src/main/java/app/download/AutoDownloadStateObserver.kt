/*
 * Mirrors the download state onto the auto-download switch: checked only for START, unchecked for
 * OPEN, STOP or null.
 */
package app.download

import androidx.lifecycle.Observer
import app.download.DownloadViewModel.DownloadState
import app.ui.databinding.DownloadBaseBinding

class AutoDownloadStateObserver(private val binding: DownloadBaseBinding) :
    Observer<DownloadState> {

    override fun onChanged(o: DownloadState?) {

        binding.switchAutoDownload.isChecked = o == DownloadState.START

    }
}
