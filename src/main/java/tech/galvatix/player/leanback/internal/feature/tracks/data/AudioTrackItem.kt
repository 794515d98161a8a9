/*
 * Carries one audio track's title and checked flag between the list presenters, and through a
 * Parcel.
 */
package tech.galvatix.player.leanback.internal.feature.tracks.data

import android.os.Parcel
import android.os.Parcelable

internal data class AudioTrackItem(
        val title: String,
        val isChecked: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Written in the same order the Parcel constructor reads them back; the flag is stored as
        // 1 or 0, and any non-zero int reads back as true.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AudioTrackItem> {
        override fun createFromParcel(parcel: Parcel): AudioTrackItem {
            return AudioTrackItem(parcel)
        }

        override fun newArray(size: Int): Array<AudioTrackItem?> {
            return arrayOfNulls(size)
        }
    }
}
