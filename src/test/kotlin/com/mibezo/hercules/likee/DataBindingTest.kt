/*
 * Checks the generated data-binding layer under Robolectric. Each layout must inflate to the
 * binding class the mapper assigns it, and that binding must be stored on its root. The mapper
 * must refuse roots whose tag is wrong or missing. The download page's text field and its view
 * model's pastedText must follow each other in both directions, and a gallery item must pass its
 * bound Uri to its click listener. Every test builds its own views, and tearDown resets the shared
 * singletons so one test's state never reaches the next.
 */
package com.mibezo.hercules.likee

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.LayoutBinderMapper
import app.download.DownloadFragment
import app.gallery.GalleryAdapter.OnVideoClickListener
import app.ui.databinding.AboutBinding
import app.ui.databinding.DownloadBinding
import app.ui.databinding.GalleryBinding
import app.ui.databinding.GalleryItemBinding
import app.ui.databinding.PlayerItemBinding
import app.ui.databinding.SettingsBinding
import com.mibezo.hercules.likee.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    @After
    fun tearDown() = resetSingletons()

    /**
     * The throwaway FrameLayout gives the view layout params, and attachToRoot false keeps it
     * detached; the returned binding is whichever class the mapper picks for the layout id.
     */
    private fun inflate(layout: Int): ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(app), layout, FrameLayout(app), false)

    @Test
    fun eachLayoutInflatesToTheBindingTheMapperNames() {
        mapOf(
            R.layout.download_recycle_item to AboutBinding::class.java,
            R.layout.fragment_download to DownloadBinding::class.java,
            R.layout.fragment_gallery to GalleryBinding::class.java,
            R.layout.gallery_recycle_item to GalleryItemBinding::class.java,
            R.layout.list_header to SettingsBinding::class.java,
            R.layout.player_recycle_item to PlayerItemBinding::class.java
        ).forEach { (layout, binding) ->
            val inflated = inflate(layout)
            // The exact class is compared, so a subclass or a different binding for the same
            // layout fails.
            assertEquals(binding, inflated.javaClass)
            // assertSame shows that looking up the root returns the very instance inflation
            // produced, so the binding was stored on the root.
            assertSame(inflated, DataBindingUtil.getBinding<ViewDataBinding>(inflated.root))
        }
    }

    @Test
    fun aRootWithAWrongOrNoTagIsRefused() {
        val mapper = LayoutBinderMapper()
        val wrong = View(app).apply { tag = "layout/fragment_download_0" }
        // The root's tag names another layout, so the mapper throws, and its message names both
        // the expected layout and the tag it received.
        val error = runCatching { mapper.getDataBinder(null, wrong, R.layout.fragment_gallery) }.exceptionOrNull()
        assertEquals("The tag for fragment_gallery is invalid. Received: layout/fragment_download_0", error!!.message)
        // A bound layout with no tag at all throws, while activity_main returns null instead of
        // throwing.
        val untagged = runCatching { mapper.getDataBinder(null, View(app), R.layout.player_recycle_item) }
        assertEquals("view must have a tag", untagged.exceptionOrNull()!!.message)
        assertEquals(null, mapper.getDataBinder(null, View(app), R.layout.activity_main))
    }

    @Test
    fun theDownloadPagesEditTextAndPastedTextFollowEachOther() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Fragments are added after setup returns, so this polls until a DownloadFragment with a
        // created view exists.
        idleUntil { activity.supportFragmentManager.fragments.any { it is DownloadFragment && it.view != null } }
        val fragment = activity.supportFragmentManager.fragments.first { it is DownloadFragment } as DownloadFragment
        val binding = DataBindingUtil.getBinding<DownloadBinding>(fragment.requireView())!!
        binding.editText.setText("https://l.likee.video/v/typed")
        // View-to-model is checked with no wait, so the text change reaches pastedText
        // synchronously.
        assertEquals("https://l.likee.video/v/typed", fragment.getViewModel().pastedText.value)
        fragment.getViewModel().pastedText.value = "from the model"
        // Model-to-view goes through the LiveData observer, so the test waits before reading the
        // field.
        idleUntil { binding.editText.text.toString() == "from the model" }
        assertEquals("from the model", binding.editText.text.toString())
    }

    @Test
    fun tappingACoverHandsItsUriToTheListener() {
        val binding = inflate(R.layout.gallery_recycle_item) as GalleryItemBinding
        var tapped: Uri? = null
        binding.item = OnVideoClickListener { tapped = it }
        binding.imageUri = Uri.parse("content://downloads/all_downloads/7")
        // This flushes the pending listener and Uri onto the views; without it the click could
        // find no listener yet.
        binding.executePendingBindings()
        binding.coverImage.performClick()
        assertEquals(Uri.parse("content://downloads/all_downloads/7"), tapped)
    }
}
