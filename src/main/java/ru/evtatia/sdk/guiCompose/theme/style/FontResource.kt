package ru.evtatia.sdk.guiCompose.theme.style

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Resource for custom font.
 *
 * @param resId Font resource identifier.
 * @param weight Font weight.
 */
@Parcelize
public data class FontResource(
    public val resId: Int,
    public val weight: Int
) : Parcelable
