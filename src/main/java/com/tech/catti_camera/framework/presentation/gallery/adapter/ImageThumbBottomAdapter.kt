/*
 * Shows a strip of media thumbnails in a RecyclerView. Glide loads each one at 200x200 with a grey
 * placeholder, and taps go to IMediaClick with the position and item. A play icon marks videos.
 * Callers replace the list, flag an index to reload, report a removal or move the selection, and
 * the adapter then tells RecyclerView what to rebind.
 */
package com.tech.catti_camera.framework.presentation.gallery.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tech.catti_camera.R
import com.tech.catti_camera.business.domain.Folder
import com.tech.catti_camera.business.domain.Media
import com.tech.catti_camera.business.domain.isImage
import com.tech.catti_camera.databinding.ItemThumbBottomBinding
import com.tech.catti_camera.interfaces.IMediaClick
import com.tech.catti_camera.util.setPreventDoubleClickItem
import com.tech.catti_camera.views.helper.CenterRcv

class ImageThumbBottomAdapter(
    private val context: Context, private var list: ArrayList<Media>,
    val iMediaClick: IMediaClick
) : RecyclerView.Adapter<ImageThumbBottomAdapter.Holder>() {
    private var positionSelect = 0
    private var indexReload = -1

    fun changeList(list: ArrayList<Media>) {
        this.list = list
        notifyDataSetChanged()
    }

    fun reloadImage(indexReload: Int) {
        this.indexReload = indexReload
        notifyItemChanged(indexReload)
    }

    /**
     * The entry must already be gone from list. If positionRemove now equals list.size, the last
     * item was removed, so the new last item is rebound; for example, removing index 4 of 5 leaves
     * size 4 and rebinds index 3.
     */
    fun removeItem(positionRemove: Int) {
        notifyItemRemoved(positionRemove)
        notifyItemRangeChanged(positionRemove, list.size)

        if (positionRemove == list.size)
            notifyItemChanged(positionRemove - 1)
    }

    /**
     * Rebinds the selected item and both neighbours, and any exception from these calls is
     * ignored.
     */
    fun changePositionSelect(positionSelect: Int) {
        this.positionSelect = positionSelect
        try {
            notifyItemChanged(positionSelect)
            notifyItemChanged(positionSelect - 1)
            notifyItemChanged(positionSelect + 1)
        } catch (e: Exception) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemThumbBottomBinding.inflate(LayoutInflater.from(context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val media = list[position]

        Glide.with(context)
            .load(media.path)
            .placeholder(R.color.backgroundGrey)
            .override(200, 200)
            .into(holder.binding.imgThumb)

        // The lambda captures the position at bind time, so it reports that index until the holder
        // is rebound.
        holder.binding.root.setPreventDoubleClickItem { iMediaClick.image(position, media) }
        holder.binding.imgPlay.isVisible = media.isImage() == Folder.IS_VIDEO


        CenterRcv.setMarginItem(list.size, position, holder.itemView, true)

    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class Holder(var binding: ItemThumbBottomBinding) :
        RecyclerView.ViewHolder(binding.root)

}
