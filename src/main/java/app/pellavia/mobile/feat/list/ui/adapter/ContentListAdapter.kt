/*
 * Feeds paged video items into a RecyclerView grid, where each row is a ContentViewHolder.
 * DiffUtil treats two items as the same row when their ids match, and rebinds a row only when the
 * items are no longer equal.
 */
package app.pellavia.mobile.feat.list.ui.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.catalog.model.VideoListItem

class ContentListAdapter : PagingDataAdapter<VideoListItem, RecyclerView.ViewHolder>(ITEM_COMPARATOR) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ContentViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = this.getItem(position)
        // getItem returns null for a position whose page is not loaded yet, so that row is left as
        // it is until real data arrives.
        if (item != null) {
            // The cast holds because onCreateViewHolder only ever creates ContentViewHolder
            // instances.
            with(holder as ContentViewHolder) {
                this.bind(item)
            }
        }
    }

    companion object {
        private val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<VideoListItem>() {
            override fun areItemsTheSame(oldItem: VideoListItem, newItem: VideoListItem): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: VideoListItem, newItem: VideoListItem): Boolean =
                oldItem == newItem
        }
    }
}
