/*
 * Converts ThemeColors, including its nested button and icon color groups, to and from a Parcel as
 * a flat run of twenty-two colors. write stores each Color's packed ULong as a decimal string:
 * first the seven tint fields, then the seven button fields, then the eight icon fields. create
 * rebuilds the same structure by calling readULong in that exact sequence. No field names or
 * counts are written, so the two methods must list the fields in the same order.
 */
package ru.evtatia.sdk.guiCompose.theme.style

import android.os.Parcel

import androidx.compose.ui.graphics.Color

import kotlinx.parcelize.Parceler

import ru.evtatia.sdk.guiCompose.theme.ThemeColors
import ru.evtatia.sdk.guiCompose.theme.colors.ButtonColors
import ru.evtatia.sdk.guiCompose.theme.colors.IconColors

@Suppress("LongMethod")
public object ThemeColorsParceler : Parceler<ThemeColors> {
    @Suppress("MagicNumber")
    public override fun create(parcel: Parcel): ThemeColors {
        // Constructor arguments, including those of the nested ButtonColors and IconColors, are
        // evaluated in source order, and this pairs each read with the matching write below.
        // Reading a different count here misaligns every later color.
        return ThemeColors(
            tint = Color(parcel.readULong()),
            tintFade = Color(parcel.readULong()),
            tintGhost = Color(parcel.readULong()),
            tintBg = Color(parcel.readULong()),
            tintCard = Color(parcel.readULong()),
            tintSelection = Color(parcel.readULong()),
            tintTextInput = Color(parcel.readULong()),
            button = ButtonColors(
                surfaceTint = Color(parcel.readULong()),
                surfaceFade = Color(parcel.readULong()),
                surfaceGhost = Color(parcel.readULong()),
                surfaceInverse = Color(parcel.readULong()),
                textAction = Color(parcel.readULong()),
                textInverse = Color(parcel.readULong()),
                textLink = Color(parcel.readULong())
            ),
            icon = IconColors(
                surfaceTint = Color(parcel.readULong()),
                surfaceFade = Color(parcel.readULong()),
                surfaceGhost = Color(parcel.readULong()),
                surfaceInverse = Color(parcel.readULong()),
                symbolDefault = Color(parcel.readULong()),
                symbolTint = Color(parcel.readULong()),
                symbolFade = Color(parcel.readULong()),
                symbolInverse = Color(parcel.readULong())
            )
        )
    }

    /**
     * Write a [ThemeColors] instance to a [Parcel].
     *
     * @receiver The [ThemeColors] instance to write.
     * @param parcel The [Parcel] to write to.
     * @param flags Parcelable write flags.
     */
    @Suppress("LongMethod")
    public override fun ThemeColors.write(parcel: Parcel, flags: Int) {
        // Each color becomes its unsigned decimal string, which readULong parses back into the
        // same ULong, so Color keeps its exact packed bits, including the color space.
        parcel.writeString(tint.value.toString())
        parcel.writeString(tintFade.value.toString())
        parcel.writeString(tintGhost.value.toString())
        parcel.writeString(tintBg.value.toString())
        parcel.writeString(tintCard.value.toString())
        parcel.writeString(tintSelection.value.toString())
        parcel.writeString(tintTextInput.value.toString())
        // Button colors follow the seven tint values, matching the position of ButtonColors in
        // create.
        parcel.writeString(button.surfaceTint.value.toString())
        parcel.writeString(button.surfaceFade.value.toString())
        parcel.writeString(button.surfaceGhost.value.toString())
        parcel.writeString(button.surfaceInverse.value.toString())
        parcel.writeString(button.textAction.value.toString())
        parcel.writeString(button.textInverse.value.toString())
        parcel.writeString(button.textLink.value.toString())
        // Icon colors come last as eight values, matching IconColors in create.
        parcel.writeString(icon.surfaceTint.value.toString())
        parcel.writeString(icon.surfaceFade.value.toString())
        parcel.writeString(icon.surfaceGhost.value.toString())
        parcel.writeString(icon.surfaceInverse.value.toString())
        parcel.writeString(icon.symbolDefault.value.toString())
        parcel.writeString(icon.symbolTint.value.toString())
        parcel.writeString(icon.symbolFade.value.toString())
        parcel.writeString(icon.symbolInverse.value.toString())
    }
}
