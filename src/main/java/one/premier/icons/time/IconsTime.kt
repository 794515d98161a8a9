/*
 * Empty object that serves as the receiver for time icon extension properties.
 */
package one.premier.icons.time

public object IconsTime
