/*
 * Parcelable value holding a dark-theme flag, false by default, plus an optional palette and font
 * list, both null by default.
 */
package ru.evtatia.sdk.auth

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.evtatia.sdk.two_fa.FontResource
import ru.evtatia.sdk.two_fa.parcelable.PaletteParcelable

@Parcelize
data class ComposeStyle(
    val darkTheme: Boolean = false,
    val palette: PaletteParcelable? = null,
    val fontResources: List<FontResource>? = null
) : Parcelable
