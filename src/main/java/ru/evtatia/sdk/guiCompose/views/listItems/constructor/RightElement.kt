/*
 * Defines the closed set of trailing-element variants for a list item, each carrying only the data
 * its own variant needs.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.views.tags.TagButtonType

/**
 * Being sealed, a when over these variants can be exhaustive, so any new variant must be handled
 * wherever such a when exists.
 */
sealed class RightElement {
    data object Action : RightElement()

    data class Detail(
        val value: String,
        val subvalue: String? = null,
    ) : RightElement()

    data class Link(
        val value: String,
        val valueColor: Color? = null
    ) : RightElement()

    data class Tag(
        val value: String,
        val enabled: Boolean = true,
        val tagButtonType: TagButtonType = TagButtonType.NORMAL
    ) : RightElement()

    data class Icon(
        val painter: Painter,
        val tint: Color? = null,
        val badgePainter: Painter? = null
    ) : RightElement()

    data object Bonus : RightElement()
}
