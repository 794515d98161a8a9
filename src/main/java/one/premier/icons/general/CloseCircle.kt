package one.premier.icons.general

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import one.premier.icons.placeholderIcon

/**
 * Placeholder: the artwork is not in the tree, so the icon is one solid square in its own colour.
 */
public val IconsGeneral.CloseCircle: ImageVector
    get() = closeCircleImage

private val closeCircleImage: ImageVector by lazy { placeholderIcon("CloseCircle", Color(0xFFF06292)) }
