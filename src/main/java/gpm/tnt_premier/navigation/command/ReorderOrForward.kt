package gpm.tnt_premier.navigation.command

import ru.terrakok.cicerone.Screen
import ru.terrakok.cicerone.commands.Command

/**
 * Opens the screen's activity, bringing it to the front if it already runs in this task instead of
 * starting a second instance.
 */
class ReorderOrForward(val screen: Screen) : Command
