/*
 * Navigation command with no data; as a plain class, two instances compare by identity.
 */
package gpm.tnt_premier.navigation.command

import ru.terrakok.cicerone.commands.Command

class OpenPlayMarket : Command
