/*
 * Lists the camera mode names with the selected one in yellow and the others in white. Any
 * assignment to posSelected, by a tap or by code, redraws the old and new rows and then calls
 * onSelected. CenterRcv margins let the first and last modes reach the centre.
 */
package com.tech.catti_camera.framework.presentation.main.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tech.catti_camera.databinding.ItemTypeCameraBinding
import com.tech.catti_camera.util.Constants
import com.tech.catti_camera.util.setPreventDoubleClickItem
import com.tech.catti_camera.views.helper.CenterRcv

/**
 * The camera modes, in Constants.POS_* order. Setting posSelected highlights that mode and reports
 * it to onSelected.
 */
class TypeCameraAdapter(
    private val names: List<String>,
    private val onSelected: (Int) -> Unit
) : RecyclerView.Adapter<TypeCameraAdapter.Holder>() {

    /**
     * The photo mode is selected at start. The setter runs on every assignment, even with an
     * unchanged value, so onSelected fires each time.
     */
    var posSelected = Constants.POS_PHOTO
        set(value) {
            val old = field
            field = value
            notifyItemChanged(old)
            notifyItemChanged(value)
            onSelected(value)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemTypeCameraBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.tvName.text = names[position]
        // The selected mode is yellow, and all others are white.
        holder.binding.tvName.setTextColor(
            if (position == posSelected) Color.parseColor("#F2C94C") else Color.WHITE
        )
        // A tap goes through the setter, so it both highlights the row and reports the mode.
        holder.binding.root.setPreventDoubleClickItem { posSelected = holder.bindingAdapterPosition }
        // Only the first and last rows get side margins, wide enough to scroll them to the screen
        // centre.
        CenterRcv.setMarginItem(names.size, position, holder.itemView, true)
    }

    override fun getItemCount(): Int = names.size

    class Holder(val binding: ItemTypeCameraBinding) : RecyclerView.ViewHolder(binding.root)
}
