/*
 * Adds gaps between items of a RecyclerView laid out by GridLayoutManager. Every item gets spacing
 * below it, and items in the first span also get spacing on their right. Items with no adapter
 * position, such as ones being removed, get only the bottom gap.
 */
package app.binding

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        val params = view.layoutParams as GridLayoutManager.LayoutParams
        val column = params.spanIndex
        outRect.bottom = spacing
        val position = parent.getChildAdapterPosition(view)
        if (position >= 0) {
             // Example with spacing 16: span 0 gets right 16 and bottom 16, while span 1 gets
             // bottom 16 only.
             if (column == 0) {
                 outRect.right = spacing
            }
            outRect.bottom = spacing
        }
    }
}
