package gpm.tnt_premier.objects.pages

/**
 * Kind of a tab page, as the tab bar config sends it in "type". No kind is told apart by the app
 * yet, so Gson reads every value as null.
 */
enum class TabPageTypes
