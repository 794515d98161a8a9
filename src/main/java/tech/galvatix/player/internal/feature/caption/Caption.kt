/*
 * A Parcelable value holding a caption track title. The parcel carries only the title string, and
 * reading force-unwraps it, so a parcel with a null string there throws.
 */
package tech.galvatix.player.internal.feature.caption

import android.os.Parcel
import android.os.Parcelable

data class Caption(
    val title: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        title = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Caption> {
        override fun createFromParcel(parcel: Parcel): Caption {
            return Caption(parcel)
        }

        override fun newArray(size: Int): Array<Caption?> {
            return arrayOfNulls(size)
        }
    }
}
