/*
 * Backs a ViewPager2 with two pages, a DownloadFragment at position 0 and a GalleryFragment at
 * position 1, each created once along with the adapter.
 */
package app.download

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.gallery.GalleryFragment

class MainPagerAdapter(
        fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {
    val fragments = SparseArray<Fragment>()

    init {
        fragments.put(0, DownloadFragment())
        fragments.put(1, GalleryFragment())
    }

    override fun getItemCount(): Int = fragments.size()

    override fun createFragment(position: Int): Fragment {
        // The !! throws for a position with no entry, and only keys 0 and 1 are filled.
        return fragments[position]!!
    }
}
