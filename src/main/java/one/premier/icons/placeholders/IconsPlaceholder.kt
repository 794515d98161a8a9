package one.premier.icons.placeholders

/**
 * Object group that contains all icons for the Placeholder category.
 */
public object IconsPlaceholder
