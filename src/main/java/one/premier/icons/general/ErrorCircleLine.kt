package one.premier.icons.general

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import one.premier.icons.placeholderIcon

/**
 * Placeholder: the artwork is not in the tree, so the icon is one solid square in its own colour.
 */
val IconsGeneral.errorCircleLine: ImageVector
    get() = errorCircleLineImage

private val errorCircleLineImage: ImageVector by lazy { placeholderIcon("ErrorCircleLine", Color(0xFFFF8A65)) }
