/*
 * Navigation command naming a dialog by its string tag; commands with equal tags are equal.
 */
package gpm.tnt_premier.navigation.command

import ru.terrakok.cicerone.commands.Command

data class HideDialog(val tag: String) : Command
