/*
 * Orders non-null media newest-first by timeAddToAlbum, since compareValues gets the arguments
 * swapped.
 */
package com.tech.catti_camera.business.interactors.media

import com.tech.catti_camera.business.domain.Media

class UnlockMediaNewComparator : Comparator<Media> {
    override fun compare(o1: Media?, o2: Media?): Int {
        return compareValues(o2!!.timeAddToAlbum, o1!!.timeAddToAlbum)
    }
}
