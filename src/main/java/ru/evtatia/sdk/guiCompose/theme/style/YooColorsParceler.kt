/*
 * Parcels a YooColors by handing its three color groups to their own parcelers in turn: type, then
 * background, then theme. Each part reads from the point where the one before it stopped.
 */
package ru.evtatia.sdk.guiCompose.theme.style

import android.os.Parcel
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parceler
import ru.evtatia.sdk.guiCompose.theme.YooColors

@StabilityInferred(parameters = 1)
object YooColorsParceler : Parceler<YooColors> {
    /**
     * The order of the three calls sets where each group sits in the parcel, so it must match
     * write below.
     */
    override fun create(parcel: Parcel): YooColors {
        return YooColors(
            type = with(TypeColorsParceler){create(parcel)},
            background = with(BackgroundColorsParceler){create(parcel)},
            theme = with(ThemeColorsParceler){create(parcel)},
        )
    }

    /**
     * Same group order as create, with the same flags passed to each nested write.
     */
    override fun YooColors.write(parcel: Parcel, flags: Int) {
        with(TypeColorsParceler){ type.write(parcel, flags) }
        with(BackgroundColorsParceler){ background.write(parcel, flags) }
        with(ThemeColorsParceler){ theme.write(parcel, flags) }
    }

}
