package one.premier.icons.general

import one.premier.Icons

/**
 * Object group that contains all icons for the General category.
 */
public object IconsGeneral

public val Icons.General: IconsGeneral
    get() = IconsGeneral
