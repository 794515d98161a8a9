package one.premier.icons.media

/**
 * Object group that contains all icons for the Media category.
 */
object IconsMedia
