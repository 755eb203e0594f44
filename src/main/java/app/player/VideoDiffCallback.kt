/*
 * Compares two LikeeVideo items by plain equality, so an item counts as the same, and as
 * unchanged, only when both objects are equal.
 */
package app.player

import androidx.recyclerview.widget.DiffUtil
import app.database.LikeeVideo

class VideoDiffCallback : DiffUtil.ItemCallback<LikeeVideo>() {
    override fun areItemsTheSame(oldItem: LikeeVideo, newItem: LikeeVideo): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: LikeeVideo, newItem: LikeeVideo): Boolean {
        return oldItem == newItem
    }
}
