/*
 * Declares an empty singleton that vendor icon extension properties attach to.
 */
package one.premier.icons.venders24x24

public object IconsVenders24X24
