package one.premier.icons.arrows

import androidx.compose.ui.graphics.vector.ImageVector
import one.premier.Icons

/**
 * Object group that contains all icons for the Arrows category.
 */
public object IconsArrows

public val Icons.Arrows: IconsArrows
    get() = IconsArrows

@get:JvmName("getArrowsLowerCamel")
public val Icons.arrows: IconsArrows
    get() = IconsArrows

// Callers name the same icons in lower camel case as well.
public val IconsArrows.arrowLeft: ImageVector
    get() = ArrowLeft

public val IconsArrows.arrowRight: ImageVector
    get() = ArrowRight

public val IconsArrows.chevronLeft: ImageVector
    get() = ChevronLeft

public val IconsArrows.chevronRight: ImageVector
    get() = ChevronRight
