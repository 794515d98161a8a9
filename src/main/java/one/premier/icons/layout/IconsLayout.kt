package one.premier.icons.layout

/**
 * Object group that contains all icons for the Layout category.
 */
public object IconsLayout
