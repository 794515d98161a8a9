/*
 * Turns caption records into Media3 subtitle configurations on a MediaItem builder, keeping one
 * track per language code and mapping each format string to a MIME type.
 */
package one.premier.features.player.plugins.content.utils

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import gpm.tnt_premier.objects.uma.Captions

const val SRT_FORMAT = "srt"
const val SSA_FORMAT = "ssa"
const val VTT_FORMAT = "vtt"

/**
 * Null input gives an empty list and captions with an empty langTitle are dropped, so vtt and srt
 * files for one language give a single SRT track.
 */
fun MediaItem.Builder.setCaptions(captionsList: List<Captions>?): MediaItem.Builder {
    setSubtitleConfigurations(
        captionsList
            ?.filter { it.langTitle.isNotEmpty() }
            ?.groupBy { it.languageObject.code }
            ?.map { languageCaptions ->
                // Within one language, SRT is preferred over other formats
                val captions = languageCaptions.value.firstOrNull { it.format == SRT_FORMAT } ?: languageCaptions.value.first()
                // Every track is flagged default, and formats other than srt, ssa and vtt get a
                // null MIME type.
                MediaItem.SubtitleConfiguration.Builder(Uri.parse(captions.file))
                    .setMimeType(
                        when (captions.format) {
                            SRT_FORMAT -> MimeTypes.APPLICATION_SUBRIP
                            SSA_FORMAT -> MimeTypes.TEXT_SSA
                            VTT_FORMAT -> MimeTypes.TEXT_VTT
                            else -> null
                        }
                    )
                    .setLanguage(captions.languageObject.code)
                    .setLabel(captions.langTitle)
                    .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                    .build()
            }.orEmpty()
    )
    return this
}
