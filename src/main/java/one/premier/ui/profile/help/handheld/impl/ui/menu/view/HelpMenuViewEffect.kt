/*
 * One-off view model events; OpenUrl carries the URL that is opened in a custom tab.
 */
package one.premier.ui.profile.help.handheld.impl.ui.menu.view

sealed interface HelpMenuViewEffect {
  data class OpenUrl(val url: String) : HelpMenuViewEffect
}
