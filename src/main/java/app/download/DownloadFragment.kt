/*
 * Builds the download screen: it inflates the data-bound layout, gets its own DownloadViewModel
 * and the activity's MainViewModel, and wires observers and click listeners to them. Pasted text
 * drives hasText, which toggles the clear button. downloadState drives the auto-download switch
 * through AutoDownloadStateObserver. The listeners reach both view models back through this
 * fragment, so they only work after onCreateView has run. On resume, a START state is switched to
 * STOP and an intent with isRunning true is sent to the service.
 */
package app.download

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.ViewIds
import app.ui.databinding.DownloadBaseBinding
import com.bumptech.glide.Glide
import com.mibezo.hercules.likee.R
import com.mibezo.hercules.likee.download.AutoDownloadService
import com.mibezo.hercules.likee.main.MainActivity

class DownloadFragment : Fragment() {

    /**
     * Set in onCreateView; getViewModel throws before that because the property is lateinit.
     */
    private lateinit var viewModel: DownloadViewModel
    lateinit var mainViewModel: MainViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: DownloadBaseBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_download,
                container,
                false
            )

        viewModel = ViewModelProvider(this).get(DownloadViewModel::class.java)
        // Requires the host to be MainActivity; any other or missing host throws here.
        val main = activity as MainActivity
        // Scoped to the activity, so this instance is shared with the activity and its other
        // fragments.
        mainViewModel = ViewModelProvider(main).get(MainViewModel::class.java)

        viewModel.pastedText.observe(viewLifecycleOwner, Observer {
            // An empty string, as set by the clear button, gives false and hides the clear button.
            viewModel.hasText.value = it.isNotEmpty()
        })
        viewModel.hasText.observe(viewLifecycleOwner, Observer {
            if (it) {
                requireView().findViewById<FrameLayout>(ViewIds.btn_clear).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<FrameLayout>(ViewIds.btn_clear).visibility = View.GONE
            }
        })
        viewModel.downloadState.observe(viewLifecycleOwner, AutoDownloadStateObserver(binding))
        binding.viewModel = viewModel
        // The binding observes pastedText for the edit text through the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        // The integer codes select behaviour in the listeners: 0 is clear or download, 1 is paste
        // or the auto switch.
        binding.btnClear.setOnClickListener(PasteButtonListener(0, this, binding))
        binding.btnPaste.setOnClickListener(PasteButtonListener(1, this, binding))
        binding.btnDownload.setOnClickListener(DownloadButtonListener(0, this))
        binding.switchAutoDownload.setOnClickListener(DownloadButtonListener(1, this))

        // Hide the auto-download option and its extra step text on Android Q and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.btnAuto.visibility = View.GONE
            binding.textStepExtra.visibility = View.GONE
        }

        // Glide loads each step image asynchronously and ties the request to this fragment's
        // lifecycle.
        Glide.with(this).load(R.drawable.step1).into(binding.imageStep11)
        Glide.with(this).load(R.drawable.copystep2).into(binding.imageStep21)
        Glide.with(this).load(R.drawable.copystep3).into(binding.imageStep34)
        Glide.with(this).load(R.drawable.popcorn).into(binding.popcorn)

        Glide.with(this).load(R.drawable.step1).into(binding.imageStep12)
        Glide.with(this).load(R.drawable.sharestep2).into(binding.imageStep22)
        Glide.with(this).load(R.drawable.sharestep3).into(binding.imageStep32)
        Glide.with(this).load(R.drawable.hooray).into(binding.hooray)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Coming back while the state is START forces STOP, the same state change as tapping the
        // switch off but without analytics; nothing is sent if the fragment has no context.
        if (getViewModel().downloadState.value == DownloadViewModel.DownloadState.START) {
            getViewModel().downloadState.value = DownloadViewModel.DownloadState.STOP

            val intent = Intent(context, AutoDownloadService::class.java)
            intent.putExtra("isRunning", true)


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra("apiVersion", "new")
                context?.startService(intent)
            } else {
                intent.putExtra("apiVersion", "old")
                context?.startService(intent)
            }

        }
    }

    fun getViewModel(): DownloadViewModel {
        return viewModel
    }
}
