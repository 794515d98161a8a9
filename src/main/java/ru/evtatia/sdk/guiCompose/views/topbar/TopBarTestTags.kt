package ru.evtatia.sdk.guiCompose.views.topbar

/**
 * Test tag constants for UI automation tests.
 */
public object TopBarTestTags {
    /**
     * TitleContent and TopBarRowContent repeat these strings as literals, so keep them identical.
     */
    public const val TOP_BAR_ROOT: String = "TopBar.root"
    public const val TOP_BAR_NAVIGATION: String = "TopBar.navigation"
    public const val TOP_BAR_TITLE: String = "TopBar.title"
}
