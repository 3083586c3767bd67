package com.tech.catti_camera.business.domain

/**
 * The media data published for one list position.
 */
class DataLocal
