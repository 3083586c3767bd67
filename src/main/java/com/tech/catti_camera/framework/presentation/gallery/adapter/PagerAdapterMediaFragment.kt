/*
 * Feeds a ViewPager2 one MediaPageFragment per Media in list, marking a page as video when
 * isImage() equals Folder.IS_VIDEO. Item ids are the hash of each path, so FragmentStateAdapter
 * keeps a page's fragment by path and not by index.
 */
package com.tech.catti_camera.framework.presentation.gallery.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tech.catti_camera.business.domain.Folder
import com.tech.catti_camera.business.domain.Media
import com.tech.catti_camera.business.domain.isImage

/**
 * One page per media of list, a MediaPageFragment each.
 */
class PagerAdapterMediaFragment(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val list: ArrayList<Media>,
    private val context: Context
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = list.size

    /**
     * getItemId and containsItem must hash the path the same way. Otherwise saved fragments would
     * be dropped or kept for the wrong items.
     */
    override fun getItemId(position: Int): Long = list[position].path.hashCode().toLong()

    /**
     * This scans the whole list on each call.
     */
    override fun containsItem(itemId: Long): Boolean = list.any { it.path.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment =
        MediaPageFragment.newInstance(list[position].path, list[position].isImage() == Folder.IS_VIDEO)
}
