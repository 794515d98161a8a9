/*
 * Writes the six ThemeColors colors to a Parcel, one string each, and reads them back in the same
 * fixed order.
 */
package ru.evtatia.sdk.two_fa.parcelable

import android.os.Parcel
import kotlinx.android.parcel.Parceler
import ru.evtatia.sdk.guiCompose.theme.ThemeColors

internal object ThemeColorsParceler : Parceler<ThemeColors> {

    // Each color is stored as its unsigned value in decimal form.
    override fun ThemeColors.write(parcel: Parcel, flags: Int) {
        parcel.writeString(accent.toString())
        parcel.writeString(negative.toString())
        parcel.writeString(positive.toString())
        parcel.writeString(warning.toString())
        parcel.writeString(placeholder.toString())
        parcel.writeString(separator.toString())
    }

    override fun create(parcel: Parcel): ThemeColors {
        // Each readULong call takes the next value, so the argument order must mirror write, and a
        // new color must go at the same position in both methods.
        return ThemeColors(
            accent = parcel.readULong(),
            negative = parcel.readULong(),
            positive = parcel.readULong(),
            warning = parcel.readULong(),
            placeholder = parcel.readULong(),
            separator = parcel.readULong(),
        )
    }
}
