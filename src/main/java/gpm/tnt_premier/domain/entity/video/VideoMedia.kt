/*
 * Data class pairing a non-null MediaFile with its list of CuePoint entries.
 */
package gpm.tnt_premier.domain.entity.video

import gpm.tnt_premier.domain.entity.api.gpmUma.CuePoint
import gpm.tnt_premier.objects.MediaFile

data class VideoMedia(
    val mediaFile: MediaFile,
    val cuePoints: List<CuePoint>,
)
