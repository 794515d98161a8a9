/*
 * Navigation command whose type accepts only a FeatureScreen.BrowserFeatureScreen, so other screen
 * types are rejected at compile time.
 */
package gpm.tnt_premier.navigation.command

import gpm.tnt_premier.navigation.FeatureScreen

import ru.terrakok.cicerone.commands.Command

data class OpenTabBrowser(val screen: FeatureScreen.BrowserFeatureScreen) : Command
