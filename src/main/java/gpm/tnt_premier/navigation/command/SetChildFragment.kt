/*
 * Navigation command naming a screen, a container view id and an isNeedReplace flag.
 */
package gpm.tnt_premier.navigation.command

import ru.terrakok.cicerone.Screen
import ru.terrakok.cicerone.commands.Command

data class SetChildFragment(val screen: Screen, val containerId: Int, val isNeedReplace: Boolean) : Command
