/*
 * Binds stored video rows into the cells of a RecyclerView gallery. New lists arrive through
 * ListAdapter.submitList and are diffed with ItemDiffCallback, so only cells whose rows changed
 * are rebound. Each cell loads its thumbnail and avatar bytes with Glide. The shared click
 * listener and the parsed video URI go to the cell's layout as data binding variables.
 */
package app.gallery

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.database.LikeeVideo
import app.ui.databinding.GalleryItemBaseBinding
import com.bumptech.glide.Glide

class GalleryAdapter(
    private val context: Context,
    private val clickListener: OnVideoClickListener
) : ListAdapter<LikeeVideo, GalleryAdapter.GalleryViewHolder>(ItemDiffCallback()) {

    class GalleryViewHolder(val binding: GalleryItemBaseBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Both images are decoded from the stored byte arrays rather than fetched, and the like count
     * is shown exactly as the stored text.
     */
    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        val item = getItem(position)
        Glide.with(context)
            .load(item.thumbnailByteArray)
            .into(holder.binding.coverImage)
        Glide.with(context)
            .load(item.avatarByteArray)
            .into(holder.binding.avatar)
        holder.binding.item = clickListener
        holder.binding.imageUri = Uri.parse(item.videoUri)
        holder.binding.likeCount.text = item.likeCount
    }

    /**
     * attachToParent is false because RecyclerView adds the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        return GalleryViewHolder(
            GalleryItemBaseBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )
    }

    /**
     * Items are matched by id; the contents check compares whole rows, so a changed field rebinds
     * the item.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<LikeeVideo>() {
        override fun areItemsTheSame(oldItem: LikeeVideo, newItem: LikeeVideo): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: LikeeVideo, newItem: LikeeVideo): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Holds the callback that each cell's binding receives as its item variable.
     */
    class OnVideoClickListener(val onVideoClick: (uri: Uri) -> Unit)
}
