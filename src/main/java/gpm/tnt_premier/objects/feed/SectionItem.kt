/*
 * Holds the display data for one feed card as an immutable value that can be used wherever a
 * PostModel is expected.
 */
package gpm.tnt_premier.objects.feed

import gpm.tnt_premier.objects.PostModel

/**
 * Callers must supply id, title, imageUrl and isPlayable; trackId defaults to an empty string, and
 * every other field defaults to null.
 */
data class SectionItem(
    val id: String,
    val title: String,
    val imageUrl: String?,
    val isPlayable: Boolean,
    val imgRatio: Ratio? = null,
    val extras: Any? = null,
    val freemiumViewData: FreemiumViewData? = null,
    val trackId: String = "",
    val labels: List<CardLabel>? = null,
) : PostModel
