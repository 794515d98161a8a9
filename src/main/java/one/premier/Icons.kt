package one.premier

/**
 * Root receiver of the icon set: each category (General, Media, Finance, ...) hangs off it as an
 * extension property returning that category's object.
 */
public object Icons
