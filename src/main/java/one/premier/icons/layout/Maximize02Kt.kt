package one.premier.icons.layout

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import one.premier.icons.placeholderIcon

/**
 * Placeholder: the artwork is not in the tree, so the icon is one solid square in its own colour.
 */
public val IconsLayout.Maximize02: ImageVector
    get() = maximize02Image

private val maximize02Image: ImageVector by lazy { placeholderIcon("Maximize02", Color(0xFF4DB6AC)) }
