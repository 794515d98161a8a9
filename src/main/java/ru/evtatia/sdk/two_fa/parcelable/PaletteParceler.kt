/*
 * Parcels a Palette as two Colors sets through YooColorsParceler, writing colors first and
 * accentColors second.
 */
package ru.evtatia.sdk.two_fa.parcelable

import android.os.Parcel
import kotlinx.android.parcel.Parceler
import ru.evtatia.sdk.guiCompose.theme.Palette

internal object PaletteParceler : Parceler<Palette> {
    override fun create(parcel: Parcel): Palette {
        return Palette(
            colors = YooColorsParceler.create(parcel),
            accentColors = YooColorsParceler.create(parcel)
        )
    }

    /**
     * The order must match create, because a Parcel keeps values by position only, so swapping
     * these lines would exchange the two sets on restore.
     */
    override fun Palette.write(parcel: Parcel, flags: Int) {
        with(YooColorsParceler) {
            colors.write(parcel, flags)
            accentColors.write(parcel, flags)
        }
    }
}
