package one.premier.icons.arrows

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import one.premier.icons.placeholderIcon

/**
 * Placeholder: the artwork is not in the tree, so the icon is one solid square in its own colour.
 */
public val IconsArrows.ArrowBackInCircle: ImageVector
    get() = arrowBackInCircleImage

private val arrowBackInCircleImage: ImageVector by lazy { placeholderIcon("ArrowBackInCircle", Color(0xFF9575CD)) }
