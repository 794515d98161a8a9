package tech.galvatix.player.components.captions

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Class corresponding to the caption media content returned by backend service.
 *
 * @property format                   caption file format ("srt" supported at the moment).
 * @property langTitle                caption title.
 * @property file                     file direct url.
 */
@Parcelize
internal class CaptionFromBack(
    @SerializedName("format")
    val format: String,
    @SerializedName("langTitle")
    val langTitle: String,
    @SerializedName("file")
    val file: String
) : Parcelable
