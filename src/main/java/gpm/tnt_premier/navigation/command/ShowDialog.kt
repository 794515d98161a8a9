package gpm.tnt_premier.navigation.command

import ru.terrakok.cicerone.Screen
import ru.terrakok.cicerone.commands.Command

/**
 * Use this for one-off dialogs
 */
class ShowDialog(val screen: Screen, val tag: String, val preventDuplicate: Boolean) : Command
