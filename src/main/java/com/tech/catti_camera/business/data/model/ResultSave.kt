/*
 * Outcome of saving one file: its path and whether the save succeeded.
 */
package com.tech.catti_camera.business.data.model

data class ResultSave(val path: String, val isSuccess: Boolean)
