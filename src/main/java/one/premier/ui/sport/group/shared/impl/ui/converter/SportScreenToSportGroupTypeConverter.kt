/*
 * Chooses the sport group kind from the screen: championship screens become Championship, and
 * every other sport screen becomes Group. Both keep the screen's url.
 */
package one.premier.ui.sport.group.shared.impl.ui.converter

import one.premier.feature.sport.entity.SportGroupType
import one.premier.features.pages.Screen

class SportScreenToSportGroupTypeConverter {
    fun convert(sportScreen: Screen.SportScreen): SportGroupType {
        return when(sportScreen) {
            is Screen.Championship -> SportGroupType.Championship(sportScreen.url)
            else -> SportGroupType.Group(sportScreen.url)
        }
    }
}
