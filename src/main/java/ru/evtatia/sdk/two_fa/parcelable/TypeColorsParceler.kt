/*
 * Stores the ten colors of a TypeColors, from primary to inversed, as one string per color and
 * rebuilds the object by reading them back in write order.
 */
package ru.evtatia.sdk.two_fa.parcelable

import android.os.Parcel
import kotlinx.android.parcel.Parceler
import ru.evtatia.sdk.guiCompose.theme.TypeColors

internal object TypeColorsParceler : Parceler<TypeColors> {

    // Each color is stored as its unsigned value in decimal form.
    override fun TypeColors.write(parcel: Parcel, flags: Int) {
        // Position in the parcel is the only link to a field, so this primary-to-inversed sequence
        // is what create reads against.
        parcel.writeString(primary.toString())
        parcel.writeString(secondary.toString())
        parcel.writeString(tertiary.toString())
        parcel.writeString(quaternary.toString())
        parcel.writeString(accent.toString())
        parcel.writeString(negative.toString())
        parcel.writeString(positive.toString())
        parcel.writeString(warning.toString())
        parcel.writeString(placeholder.toString())
        parcel.writeString(inversed.toString())
    }

    override fun create(parcel: Parcel): TypeColors {
        // Any difference from the write sequence shifts every later value, and because
        // YooColorsParceler reads background right after, the error carries into the following
        // groups.
        return TypeColors(
            primary = parcel.readULong(),
            secondary = parcel.readULong(),
            tertiary = parcel.readULong(),
            quaternary = parcel.readULong(),
            accent = parcel.readULong(),
            negative = parcel.readULong(),
            positive = parcel.readULong(),
            warning = parcel.readULong(),
            placeholder = parcel.readULong(),
            inversed = parcel.readULong(),
        )
    }
}
