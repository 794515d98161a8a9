package ru.evtatia.sdk.guiCompose.theme.style

import android.os.Parcel

import kotlinx.parcelize.Parceler

import ru.evtatia.sdk.guiCompose.theme.Palette

@Suppress("LongMethod")
public object PaletteParceler : Parceler<Palette> {

    /**
     * Create a [Palette] instance from a [Parcel].
     *
     * @param parcel The [Parcel] to read from.
     * @return A [Palette] instance.
     */
    public override fun create(parcel: Parcel): Palette {
        // Light is read before dark to match write. Each call consumes one full YooColorsParceler
        // block, so swapping the order here swaps the themes.
        return Palette(
            light = YooColorsParceler.create(parcel),
            dark = YooColorsParceler.create(parcel)
        )
    }

    /**
     * Write a [Palette] instance to a [Parcel].
     *
     * @receiver The [Palette] instance to write.
     * @param parcel The [Parcel] to write to.
     * @param flags Parcelable write flags.
     */
    public override fun Palette.write(parcel: Parcel, flags: Int) {
        with(YooColorsParceler) { light.write(parcel, flags) }
        with(YooColorsParceler) { dark.write(parcel, flags) }
    }
}
