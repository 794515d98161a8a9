package one.premier.icons.arrows

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import one.premier.icons.placeholderIcon

/**
 * Placeholder: the artwork is not in the tree, so the icon is one solid square in its own colour.
 */
public val IconsArrows.ArrowLeft: ImageVector
    get() = arrowLeftImage

private val arrowLeftImage: ImageVector by lazy { placeholderIcon("ArrowLeft", Color(0xFF4FC3F7)) }
