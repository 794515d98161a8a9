/*
 * Maps each FeatureScreen to the Cicerone Screen that RouterWrapper forwards.
 */
package gpm.tnt_premier.navigation

import ru.terrakok.cicerone.Screen

interface ScreensFactory {

    fun createScreen(screen: FeatureScreen): Screen

}
