/*
 * Exposes IconsTooltip through Icons and returns the same singleton object on every read.
 */
package one.premier.icons.tooltip

import one.premier.Icons

public val Icons.Tooltip: IconsTooltip
    get() = IconsTooltip
