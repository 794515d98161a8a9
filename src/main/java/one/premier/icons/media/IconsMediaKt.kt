package one.premier.icons.media

import one.premier.Icons

/**
 * Media category of [Icons].
 */
public val Icons.Media: IconsMedia get() = IconsMedia
