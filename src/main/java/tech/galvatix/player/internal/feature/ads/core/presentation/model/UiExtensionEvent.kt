/*
 * Pairs an extension event name with its URL and parcels both as strings, event first. The Parcel
 * constructor reads them back in that order and asserts that neither is null.
 */
package tech.galvatix.player.internal.feature.ads.core.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Presentation version of an extension event
 */
internal class UiExtensionEvent(val event: String, val url: String) : Parcelable {

    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flag: Int) = with(dest) {
        writeString(event)
        writeString(url)
    }

    object Creator : Parcelable.Creator<UiExtensionEvent> {
        override fun createFromParcel(source: Parcel): UiExtensionEvent = UiExtensionEvent(source)

        override fun newArray(size: Int): Array<UiExtensionEvent?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposed as a static field named CREATOR so that Android can find it when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UiExtensionEvent> = Creator
    }
}
