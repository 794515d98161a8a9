package gpm.tnt_premier.objects.pages

/**
 * Kind of a tab page, as the tab bar config sends it in "type". The app only sets the kinds of the
 * tabs that it adds itself (profile, more); Gson reads any other value as null.
 */
enum class TabPageTypes { PROFILE, MORE }
