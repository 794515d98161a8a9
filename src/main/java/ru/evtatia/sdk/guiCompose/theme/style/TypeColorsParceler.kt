/*
 * Maps a ten-color TypeColors set to and from an Android Parcel for kotlinx.parcelize. Both
 * methods walk the fields in one fixed order: primary, secondary, ghost, inverse,
 * secondaryInverse, ghostInverse, success, alert, black, disable. The object keeps no state.
 * YooColorsParceler runs it first for each YooColors, so where its reads stop is where the next
 * parceler begins.
 */
package ru.evtatia.sdk.guiCompose.theme.style

import android.os.Parcel
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.graphics.Color
import kotlinx.parcelize.Parceler
import ru.evtatia.sdk.guiCompose.theme.TypeColors

@StabilityInferred(parameters = 1)
object TypeColorsParceler : Parceler<TypeColors> {

    /**
     * Each readULong takes the next value from the parcel, so the order of these arguments is the
     * order create expects in the stream.
     */
    override fun create(parcel: Parcel): TypeColors {
        return TypeColors(
            primary = Color(parcel.readULong()),
            secondary = Color(parcel.readULong()),
            ghost = Color(parcel.readULong()),
            inverse = Color(parcel.readULong()),
            secondaryInverse = Color(parcel.readULong()),
            ghostInverse = Color(parcel.readULong()),
            success = Color(parcel.readULong()),
            alert = Color(parcel.readULong()),
            black = Color(parcel.readULong()),
            disable = Color(parcel.readULong())
        )
    }

    // Colors are written as unsigned decimal strings
    override fun TypeColors.write(parcel: Parcel, flags: Int) {
        // The order here must follow the order in create. Swapping two lines would hand each field
        // another field's value.
        parcel.writeString(primary.value.toString())
        parcel.writeString(secondary.value.toString())
        parcel.writeString(ghost.value.toString())
        parcel.writeString(inverse.value.toString())
        parcel.writeString(secondaryInverse.value.toString())
        parcel.writeString(ghostInverse.value.toString())
        parcel.writeString(success.value.toString())
        parcel.writeString(alert.value.toString())
        parcel.writeString(black.value.toString())
        parcel.writeString(disable.value.toString())
    }
}
