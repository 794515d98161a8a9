/*
 * Gson-mapped caption description from the backend, also Parcelable. It holds the format, language
 * title, file and an optional language object. The optional object is written as a 0/1 int marker
 * followed by its own fields.
 */
package tech.galvatix.player.internal.feature.caption

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b

internal data class CaptionFromBack(
    @b("format")
    val format: String,
    @b("langTitle")
    val langTitle: String,
    @b("language_obj")
    val captionLanguage: CaptionLanguage? = null,
    @b("file")
    val file: String
) : Parcelable {

    constructor(parcel: Parcel) : this(
        format = parcel.readString()!!,
        langTitle = parcel.readString()!!,
        captionLanguage = parcel.readInt().takeIf { it != 0 }?.let { CaptionLanguage.CREATOR.createFromParcel(parcel) },
        file = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(format)
        parcel.writeString(langTitle)
        // The marker lets the reader tell a missing language apart from one whose code is null.
        if (captionLanguage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            captionLanguage.writeToParcel(parcel, flags)
        }
        parcel.writeString(file)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CaptionFromBack> {
        override fun createFromParcel(parcel: Parcel): CaptionFromBack {
            return CaptionFromBack(parcel)
        }

        override fun newArray(size: Int): Array<CaptionFromBack?> {
            return arrayOfNulls(size)
        }
    }
}
