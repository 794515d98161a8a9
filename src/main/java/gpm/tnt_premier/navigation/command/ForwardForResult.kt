/*
 * Navigation command pairing a screen with an integer request code; equality compares both.
 */
package gpm.tnt_premier.navigation.command

import ru.terrakok.cicerone.Screen
import ru.terrakok.cicerone.commands.Command

data class ForwardForResult(val screen: Screen, val requestCode: Int) : Command
