@file:JvmName("IconsBadgeLogoKt")

package one.premier.icons.badgelogo

import one.premier.Icons

/**
 * Доступ к коллекции логотипов 
 */
public val Icons.BadgeLogos: IconsBadgeLogo
    get() = IconsBadgeLogo
