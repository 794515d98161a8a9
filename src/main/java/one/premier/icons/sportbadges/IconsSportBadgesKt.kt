package one.premier.icons.sportbadges

import one.premier.Icons

/**
 * [IconsSportBadges]
 */
public val Icons.SportBadges: IconsSportBadges
  get() = IconsSportBadges
