/*
 * Declares an empty singleton that user icon extension properties attach to.
 */
package one.premier.icons.users

public object IconsUsers
