/*
 * Shows the saved videos as a two-column grid and handles the screen's actions. onCreateView
 * builds the adapter. Its click callback opens a dialog with two buttons, and each button hands
 * the tapped video's URI, a mode number and the dialog to a VideoDialogClickListener. The shared
 * GalleryViewModel's video LiveData drives both the list contents and the empty-state views. On
 * every resume the fragment removes rows whose video content can no longer be opened, and the
 * empty-state button opens an external app or its store page.
 */
package app.gallery

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.SpacingDecoration
import app.ui.databinding.GalleryBaseBinding
import app.gallery.GalleryAdapter.OnVideoClickListener
import app.util.handleViewClick
import com.mibezo.hercules.likee.R

class GalleryFragment : Fragment() {

    private lateinit var viewModel: GalleryViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Get a reference to the binding object and inflate the fragment views.
        val binding: GalleryBaseBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_gallery, container, false
        )
        // The factory hands back one cached GalleryViewModel, so later fragment instances and the
        // player share it. It is taken from the factory itself: no one screen's store may clear it.
        val application = activity!!.application
        val viewModelFactory = GalleryViewModelFactory(application)
        viewModel =
            viewModelFactory.create(GalleryViewModel::class.java)
        val context = requireContext()
        val layoutManager = GridLayoutManager(this.context, 2)
        val adapter = GalleryAdapter(
            context,
            OnVideoClickListener { uri ->
                val alertInflater = LayoutInflater.from(activity)
                // A new dialog view is inflated on every tap, so its buttons never carry listeners
                // from an earlier dialog.
                val contentView = alertInflater.inflate(R.layout.player_alert, null)
                val btnUp = contentView.findViewById<Button>(R.id.btn_up)
                val btnDown = contentView.findViewById<Button>(R.id.btn_down)
                val alertBuilder = AlertDialog.Builder(requireActivity())
                    .setView(contentView)
                // show() both builds and displays the dialog; the returned instance goes to both
                // listeners so either button can act on the same dialog.
                val dialog = alertBuilder.show()
                // The up button passes mode 0 and the down button mode 1; both share this
                // fragment, the same URI and the same dialog.
                btnUp.setOnClickListener(
                    VideoDialogClickListener(
                        0,
                        this,
                        uri,
                        dialog
                    )
                )
                btnDown.setOnClickListener(
                    VideoDialogClickListener(
                        1,
                        this,
                        uri,
                        dialog
                    )
                )
            })
        binding.rvGallery.adapter = adapter
        binding.rvGallery.layoutManager = layoutManager
        binding.rvGallery.addItemDecoration(SpacingDecoration(10))
        // With no item animator, list updates from submitList are applied without change
        // animations.
        binding.rvGallery.itemAnimator = null
        binding.rvGallery.addOnScrollListener(GalleryScrollListener())

        // Each emission replaces the adapter's list; a null or empty list shows the four
        // empty-state views, and any other list hides them.
        viewModel.videos.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
            if (viewModel.videos.value.isNullOrEmpty()) {
                binding.ivGalleryLogo.visibility = View.VISIBLE
                binding.tvNotice.visibility = View.VISIBLE
                binding.tvGalleryGo.visibility = View.VISIBLE
                binding.btnGalleryGo.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the space of these views reserved in the
                // layout.
                binding.ivGalleryLogo.visibility =
                    View.INVISIBLE
                binding.tvNotice.visibility = View.INVISIBLE
                binding.tvGalleryGo.visibility = View.INVISIBLE
                binding.btnGalleryGo.visibility = View.INVISIBLE
            }
        })

        // Launches the installed app for package video.like when it has a launch intent. Otherwise
        // the market: store link is tried, and if starting that throws, the web store page opens
        // instead.
        binding.btnGalleryGo.setOnClickListener {
            handleViewClick(it)
            val activity = requireActivity()
            val app = activity.packageManager.getLaunchIntentForPackage("video.like")
            if (app != null) {
                startActivity(app)
            } else {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=video.like")
                        )
                    )
                } catch (anfe: Exception) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=video.like")
                        )
                    )
                }
            }
        }

        return binding.root
    }

    /**
     * Gives the player dialog's listeners access to the private view model. It throws if called
     * before onCreateView assigns it.
     */
    fun getViewModel(): GalleryViewModel {
        return viewModel
    }

    override fun onResume() {
        super.onResume()
        // Checks every stored row against its content; if the LiveData has not emitted yet, value
        // is null and nothing is checked on this resume.
        viewModel.videos.value?.forEach {
            val context = requireContext()
            val uri = Uri.parse(it.videoUri)
            // A video counts as existing when its content can still be opened.
            val videoExists = try {
                context.contentResolver.openInputStream(uri)?.close()
                true
            } catch (e: Exception) {
                println(
                    "$e !!!"
                )
                false
            }
            if (
                videoExists
            ) {
                println(
                    "Video exist !!!"
                )
                println(
                    "uri : ${it.videoUri}"
                )
            } else {
                println(
                    "Video deleted !!!"
                )
                // The delete runs in the view model's coroutine scope, and the DAO's LiveData then
                // emits the shortened list to the observer above.
                viewModel.deleteVideo(video = it)
            }
        }
    }

    /**
     * When scrolling stops on a staggered grid, span assignments are recomputed and decorations
     * redrawn so items reflow into gaps left while scrolling.
     */
    class GalleryScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
            val layoutManager = rv.layoutManager
            if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager is StaggeredGridLayoutManager) {
                layoutManager.invalidateSpanAssignments()
                rv.invalidateItemDecorations()
            }
        }
    }
}
