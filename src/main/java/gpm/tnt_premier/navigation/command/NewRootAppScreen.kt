/*
 * Navigation command wrapping a single screen; as a data class, its equality follows that screen.
 */
package gpm.tnt_premier.navigation.command

import ru.terrakok.cicerone.Screen
import ru.terrakok.cicerone.commands.Command

data class NewRootAppScreen(val screen: Screen) : Command
