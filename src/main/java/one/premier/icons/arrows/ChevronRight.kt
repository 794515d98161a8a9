package one.premier.icons.arrows

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import one.premier.icons.placeholderIcon

/**
 * Placeholder: the artwork is not in the tree, so the icon is one solid square in its own colour.
 */
public val IconsArrows.ChevronRight: ImageVector
    get() = chevronRightImage

private val chevronRightImage: ImageVector by lazy { placeholderIcon("ChevronRight", Color(0xFFE57373)) }
