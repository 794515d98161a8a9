/*
 * Navigation command carrying a screen and an isNeedRecreate flag; equality compares both fields.
 */
package gpm.tnt_premier.navigation.command

import ru.terrakok.cicerone.Screen
import ru.terrakok.cicerone.commands.Command

data class OpenBottomBarFragment(
        val screen: Screen,
        val isNeedRecreate: Boolean
) : Command
