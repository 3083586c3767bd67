/*
 * Orders media by descending timeAddToAlbum: for times 5 and 9, compareValues(9, 5) is positive,
 * which puts 9 first.
 */
package com.tech.catti_camera.business.interactors.media

import com.tech.catti_camera.business.domain.Media

class UpdateUnlockMediaComparator : Comparator<Media> {
    override fun compare(o1: Media?, o2: Media?): Int {
        return compareValues(o2!!.timeAddToAlbum, o1!!.timeAddToAlbum)
    }
}
