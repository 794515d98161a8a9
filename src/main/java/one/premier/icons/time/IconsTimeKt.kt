/*
 * Exposes IconsTime through Icons and returns the same singleton object on every read.
 */
package one.premier.icons.time

import one.premier.Icons

public val Icons.Time: IconsTime
    get() = IconsTime
