/*
 * Empty object that serves as the receiver for sport badge icon extensions.
 */
package one.premier.icons.sportbadges

public object IconsSportBadges
