/*
 * Describes the media file an advert plays and parcels its fields in declaration order. A presence
 * flag comes before the optional ad parameters, so the Parcel constructor knows whether to read
 * them.
 */
package tech.galvatix.player.internal.feature.ads.core.presentation.model

import android.os.Parcel
import android.os.Parcelable
import tech.galvatix.player.internal.feature.ads.core.domain.model.AdParameters

/**
 * Presentation version of a media file
 */
internal class UiMediaFile(
    val duration: Long,
    val url: String,
    val timeout: Int,
    val adParameters: AdParameters?,
    val isVpaid: Boolean
) : Parcelable {

    constructor(src: Parcel) : this(
        src.readLong(),
        src.readString()!!,
        src.readInt(),
        if (src.readInt() == 0) null else AdParameters.CREATOR.createFromParcel(src),
        src.readInt() != 0
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(duration)
        dest.writeString(url)
        dest.writeInt(timeout)
        // A lone 0 marks missing parameters; a 1 is followed by the fields that AdParameters
        // writes itself.
        if (adParameters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            adParameters.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isVpaid) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UiMediaFile> {
        override fun createFromParcel(src: Parcel): UiMediaFile =
            UiMediaFile(src)

        override fun newArray(size: Int): Array<UiMediaFile?> =
            arrayOfNulls(size)
    }
}
