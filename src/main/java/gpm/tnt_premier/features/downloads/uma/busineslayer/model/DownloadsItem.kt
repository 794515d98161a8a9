/*
 * Holds the display state of one entry in the downloads list as read-only values that the UI uses
 * as they are, with text, progress, visibility, control button and playability all worked out
 * beforehand.
 */
package gpm.tnt_premier.features.downloads.uma.busineslayer.model

import gpm.tnt_premier.domain.entity.download.DownloadState
import gpm.tnt_premier.objects.PostModel

data class DownloadsItem(
    val id                   : String,
    val title                : String,
    val subtitle             : String,
    val imageUrl             : String,
    val ageRestriction       : Int?,
    val status               : DownloadState.Status,
    val statusText           : String,
    val progress             : Float,
    val progressText         : String,
    val progressVisible      : Boolean,
    val controlState         : ControlState,
    val canPlay              : Boolean,
): PostModel {

    /**
     * Selects which control the entry shows. NONE offers neither pause nor resume.
     */
    enum class ControlState {
        PAUSE,
        RESUME,
        NONE
    }

}
