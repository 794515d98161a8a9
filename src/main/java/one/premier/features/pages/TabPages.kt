package one.premier.features.pages

import gpm.tnt_premier.objects.pages.TabPageObject
import gpm.tnt_premier.objects.pages.TabPageTypes

/**
 * Tabs that the app adds to the config's tab bar itself. Their ids are negative, so they never
 * match a tab id that the config sends.
 */
val profile = TabPageObject(
    id = -1,
    title = "Профиль",
    type = TabPageTypes.PROFILE,
    url = Screen.PATH_PROFILE,
    hasChild = false,
    images = emptyList(),
)

/** The handheld "more" tab: it opens the tabs that don't fit in the bar, so it has no url. */
val more = TabPageObject(
    id = -2,
    title = "Ещё",
    type = TabPageTypes.MORE,
    url = null,
    hasChild = false,
    images = emptyList(),
)
