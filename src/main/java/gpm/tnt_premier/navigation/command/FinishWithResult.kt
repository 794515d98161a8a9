/*
 * Navigation command carrying an optional result name and Serializable result; either may be null.
 */
package gpm.tnt_premier.navigation.command

import java.io.Serializable

import ru.terrakok.cicerone.commands.Command

class FinishWithResult(val resultName: String?, val result: Serializable?) : Command
