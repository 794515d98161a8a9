/*
 * Converts a BackgroundColors value to and from a Parcel as sixteen colors, each stored as the
 * decimal string of its packed ULong. write emits the fields in a fixed order, and create reads
 * them back through readULong in the same order, so each Color is rebuilt from the bits it was
 * written with. No field names are stored. Adding, removing or reordering a field on only one side
 * shifts every later color.
 */
package ru.evtatia.sdk.guiCompose.theme.style

import android.os.Parcel

import androidx.compose.ui.graphics.Color

import kotlinx.parcelize.Parceler

import ru.evtatia.sdk.guiCompose.theme.BackgroundColors

public object BackgroundColorsParceler : Parceler<BackgroundColors> {
    /**
     * Create a [BackgroundColors] instance from a [Parcel].
     *
     * @param parcel The [Parcel] to read from.
     * @return A [BackgroundColors] instance.
     */
    @Suppress("MagicNumber")
    public override fun create(parcel: Parcel): BackgroundColors {
        // Arguments are evaluated top to bottom, so each readULong takes the next string in the
        // order write produced it. A null string throws from checkNotNull, and a non-numeric one
        // throws from toULong.
        return BackgroundColors(
            default = Color(parcel.readULong()),
            card = Color(parcel.readULong()),
            divider = Color(parcel.readULong()),
            border = Color(parcel.readULong()),
            ghost = Color(parcel.readULong()),
            tone = Color(parcel.readULong()),
            inverse = Color(parcel.readULong()),

            success = Color(parcel.readULong()),
            alert = Color(parcel.readULong()),
            ghostAlert = Color(parcel.readULong()),

            actionRipple = Color(parcel.readULong()),
            actionRippleInverse = Color(parcel.readULong()),

            white = Color(parcel.readULong()),
            black = Color(parcel.readULong()),

            cardInverse = Color(parcel.readULong()),
            iconBar = Color(parcel.readULong())
        )
    }

    /**
     * Write a [BackgroundColors] instance to a [Parcel].
     *
     * @receiver The [BackgroundColors] instance to write.
     * @param parcel The [Parcel] to write to.
     * @param flags Parcelable write flags.
     */
    public override fun BackgroundColors.write(parcel: Parcel, flags: Int) {
        // ULong.toString prints the unsigned decimal form, so a value such as 18446744073709551615
        // is written without a sign and toULong parses it back unchanged.
        parcel.writeString(default.value.toString())
        parcel.writeString(card.value.toString())
        parcel.writeString(divider.value.toString())
        parcel.writeString(border.value.toString())
        parcel.writeString(ghost.value.toString())
        parcel.writeString(tone.value.toString())
        parcel.writeString(inverse.value.toString())

        parcel.writeString(success.value.toString())
        parcel.writeString(alert.value.toString())
        parcel.writeString(ghostAlert.value.toString())

        parcel.writeString(actionRipple.value.toString())
        parcel.writeString(actionRippleInverse.value.toString())

        parcel.writeString(white.value.toString())
        parcel.writeString(black.value.toString())

        parcel.writeString(cardInverse.value.toString())
        parcel.writeString(iconBar.value.toString())
    }
}
