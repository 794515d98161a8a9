/*
 * Empty object that serves as the receiver for tooltip icon extension properties.
 */
package one.premier.icons.tooltip

public object IconsTooltip
