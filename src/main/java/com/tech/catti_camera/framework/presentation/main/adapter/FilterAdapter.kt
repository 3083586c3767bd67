/*
 * Shows filter preview bitmaps and keeps one selected index, posSelected, marked by a dot.
 * setItems replaces the whole list and leaves posSelected unchanged. A tap moves the selection,
 * redraws only the old and new rows, then passes the new position to onChoose.
 */
package com.tech.catti_camera.framework.presentation.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tech.catti_camera.databinding.ItemPreviewFilterBinding
import com.tech.catti_camera.framework.datasource.cache.model.ItemFilter
import com.tech.catti_camera.util.setPreventDoubleClickItem

/**
 * Filter previews; the dot marks the chosen one, and a tap reports its position.
 */
class FilterAdapter(private val onChoose: (Int) -> Unit) :
    RecyclerView.Adapter<FilterAdapter.Holder>() {

    private val items = ArrayList<ItemFilter>()
    var posSelected = 0

    fun setItems(list: List<ItemFilter>) {
        items.clear()
        items.addAll(list)
        // The whole list was replaced, so every row is redrawn.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemPreviewFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.cameraPreview.setImageBitmap(items[position].bitmap)
        holder.binding.cameraPreview.contentDescription = items[position].name
        // INVISIBLE and not GONE, so rows keep the same size whether or not they are selected.
        holder.binding.imgDots.visibility = if (position == posSelected) View.VISIBLE else View.INVISIBLE
        holder.binding.root.setPreventDoubleClickItem {
            val old = posSelected
            // The position is read when the tap happens, not when the row was bound, so it stays
            // correct after items shift.
            posSelected = holder.bindingAdapterPosition
            // Both the old and the new row are redrawn, so exactly one dot shows.
            notifyItemChanged(old)
            notifyItemChanged(posSelected)
            onChoose(posSelected)
        }
    }

    override fun getItemCount(): Int = items.size

    class Holder(val binding: ItemPreviewFilterBinding) : RecyclerView.ViewHolder(binding.root)
}
