/*
 * Wraps a Palette so it can be parcelled, with PaletteParceler handling its fields.
 */
package ru.evtatia.sdk.guiCompose.theme.style

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

import ru.evtatia.sdk.guiCompose.theme.Palette

@Parcelize
@TypeParceler<Palette, PaletteParceler>()
public class PaletteParcelable(val value: Palette) : Parcelable
