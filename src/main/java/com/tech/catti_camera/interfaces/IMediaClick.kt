/*
 * Callback for a tap on a media item, giving its list position and the Media itself.
 */
package com.tech.catti_camera.interfaces

import com.tech.catti_camera.business.domain.Media

interface IMediaClick {
    fun image(position: Int, media: Media)
}
