package ru.evtatia.sdk.guiCompose.theme.style

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Defines the style of the Compose UI.
 */
@Parcelize
public data class ComposeStyle(

    /**
     * Whether the theme should be dark.
     */
    public val darkTheme: Boolean = false,

    /**
     * The [PaletteParcelable] to use for the theme.
     */
    public val palette: PaletteParcelable? = null,

    /**
     * The list of [FontResource] to use for the theme.
     */
    public val fontResources: List<FontResource>? = null
) : Parcelable
