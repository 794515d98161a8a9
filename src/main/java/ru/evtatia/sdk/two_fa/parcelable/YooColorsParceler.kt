/*
 * Parcels a Colors as its type, background and theme groups, in that order, letting each group's
 * own parceler write and read its part back to back.
 */
package ru.evtatia.sdk.two_fa.parcelable

import android.os.Parcel
import kotlinx.android.parcel.Parceler
import ru.evtatia.sdk.guiCompose.theme.Colors

internal object YooColorsParceler : Parceler<Colors> {

    override fun Colors.write(parcel: Parcel, flags: Int) {
        // with brings each parceler's write extension into scope, and these three calls must stay
        // in create's order.
        with(TypeColorsParceler) { type.write(parcel, flags) }
        with(BackgroundColorsParceler) { background.write(parcel, flags) }
        with(ThemeColorsParceler) { theme.write(parcel, flags) }
    }

    override fun create(parcel: Parcel): Colors {
        return Colors(
            type = TypeColorsParceler.create(parcel),
            background = BackgroundColorsParceler.create(parcel),
            theme = ThemeColorsParceler.create(parcel),
        )
    }
}
