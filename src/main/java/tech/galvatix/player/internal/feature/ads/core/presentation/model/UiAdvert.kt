/*
 * Carries the display and tracking data of one advert, including its media file and statistics,
 * across an Android Parcel. Nested parcelables are written inline by their own writeToParcel. The
 * Parcel constructor therefore has to read every field in exactly the order writeToParcel writes
 * them.
 */
package tech.galvatix.player.internal.feature.ads.core.presentation.model

import android.os.Parcel
import android.os.Parcelable
import tech.galvatix.player.internal.feature.ads.core.domain.model.InLine

/**
 * Presentation version of Advert
 */
internal class UiAdvert(
    val apiFramework: String?,
    val internalInLine: InLine,
    val uiMediaFile: UiMediaFile,
    val skipOffsetMs: Long?,
    val skipTimeMs: Long?,
    val linkText: String,
    val adTitle: String,
    val advertiserLink: String,
    val isClickable: Boolean,
    val advertStat: AdvertStat,
    val skipAll: Boolean
) : Parcelable {

    /**
     * Nullable longs are read as a 0 or 1 flag, with the value read only after a 1. The three
     * strings are asserted non-null because their properties are non-null when written.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readValue(UiAdvert::class.java.classLoader) as InLine,
        UiMediaFile.CREATOR.createFromParcel(source),
        if (source.readInt() == 0) null else source.readLong(),
        if (source.readInt() == 0) null else source.readLong(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt() != 0,
        AdvertStat.CREATOR.createFromParcel(source),
        source.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(apiFramework)
        writeValue(internalInLine)
        uiMediaFile.writeToParcel(dest, flags)
        // A present value is written as 1 and then the value, and null as a lone 0, e.g. a
        // skipOffsetMs of 5000 becomes 1, 5000.
        if (skipOffsetMs == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(skipOffsetMs)
        }
        if (skipTimeMs == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(skipTimeMs)
        }
        writeString(linkText)
        writeString(adTitle)
        writeString(advertiserLink)
        // Booleans travel as ints and are read back as true for any non-zero value.
        writeInt(if (isClickable) 1 else 0)
        advertStat.writeToParcel(dest, flags)
        writeInt(if (skipAll) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UiAdvert> {
            override fun createFromParcel(parcel: Parcel): UiAdvert {
                return UiAdvert(parcel)
            }

            override fun newArray(size: Int): Array<UiAdvert?> {
                return arrayOfNulls(size)
            }
        }
    }
}
