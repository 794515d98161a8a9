package one.premier.features.onboardings.impl.presentation.popup.tooltip

import one.premier.features.pages.Screen

/**
 * Page control identifiers; each string value is distinct, so no two constants can be confused.
 */
internal const val PAGE_CONTROL_LOGO = "logo"

/**
 * The value has a "_1" suffix that the name lacks.
 */
internal const val PAGE_CONTROL_VIEW_PROGRESS_CARD = "view_progress_card_1"

internal const val PAGE_CONTROL_SEARCH = "search"

internal const val PAGE_CONTROL_PROFILE_LOGO = "profile_logo"

internal const val PAGE_CONTROL_OFFER_BUTTON = "offer_button"

internal const val PAGE_PROGRESS_EDIT_BUTTON = "view_progress_edit_button"

// CC

internal const val PAGE_CONTROL_CC_ADD_FAVORITES = "add_favorites_button"

internal const val PAGE_CONTROL_CC_NOTIFICATION_BUTTON = "new_series_notif_button"

internal const val PAGE_CONTROL_CC_CONTINUE = "continue_button"

internal const val PAGE_CONTROL_CC_SCORE = "score"

internal const val PAGE_CONTROL_CC_SCORING_BUTTON = "scoring_button"

internal const val PAGE_CONTROL_CC_DOWNLOAD_BUTTON = "download_button"

internal const val PAGE_CONTROL_CC_TRAILER = "trailer_button"

internal const val PAGE_CONTROL_CC_MORE_BUTTON = "more_button"

internal const val PAGE_CONTROL_CC_PLAY_MOVIE = "play_movie_button"

internal const val PAGE_CONTROL_CC_PLAY_SERIES = "play_series_button"

internal const val PAGE_CONTROL_CC_PLAY_SHOW = "play_show_button"

/**
 * The name speaks of a first season number, but the value is "seasons_trailers".
 */
internal const val PAGE_CONTROL_CC_SEASONS_FIRST_NUMBER = "seasons_trailers"

internal const val PAGE_CONTROL_CC_SEASON_TRAILERS = "trailers"

/**
 * The tooltips of the handheld tab bar, one for each tab screen: the tab's tooltip name is the
 * page control of its screen.
 */
internal enum class TabsPageControl(val value: String) {
    PAGE_CONTROL_TABS_MAIN("tabs_main"),
    PAGE_CONTROL_TABS_CATALOG("tabs_catalog"),
    PAGE_CONTROL_TABS_TV("tabs_tv"),
    PAGE_CONTROL_TABS_SPORT("tabs_sport"),
    PAGE_CONTROL_TABS_PREMS("tabs_prems"),
    PAGE_CONTROL_TABS_KIDS("tabs_kids"),
    PAGE_CONTROL_TABS_FREE("tabs_free"),
    PAGE_CONTROL_TABS_SEARCH("tabs_search"),
    PAGE_CONTROL_TABS_PROFILE("tabs_profile"),
}

/**
 * Maps a tooltip's page control to the view that anchors it: the name of the view's id resource,
 * which ResourceManager.getResourceId looks up.
 */
internal object OnboardingPageControlMapper {

    interface PageControlResource {
        val pageControl: String
        val resourceName: String
    }

    /**
     * The handheld main screen's header (ContentTabHeaderFragment): logo, search button and the
     * profile avatar.
     */
    enum class MainHandheldPageControlResourceImpl(
        override val pageControl: String,
        override val resourceName: String,
    ) : PageControlResource {
        LOGO(PAGE_CONTROL_LOGO, "logoImage"),
        SEARCH(PAGE_CONTROL_SEARCH, "search"),
        PROFILE_LOGO(PAGE_CONTROL_PROFILE_LOGO, "avatar_image"),
    }

    /**
     * The handheld content card (ContentCardComponent), its reactions popup and its seasons gallery.
     */
    enum class ContentDetailsHandheldPageControlResourceImpl(
        override val pageControl: String,
        override val resourceName: String,
    ) : PageControlResource {
        ADD_FAVORITES(PAGE_CONTROL_CC_ADD_FAVORITES, "bookmark"),
        NOTIFICATION(PAGE_CONTROL_CC_NOTIFICATION_BUTTON, "notification"),
        CONTINUE(PAGE_CONTROL_CC_CONTINUE, "play"),
        PLAY_MOVIE(PAGE_CONTROL_CC_PLAY_MOVIE, "play"),
        PLAY_SERIES(PAGE_CONTROL_CC_PLAY_SERIES, "play"),
        PLAY_SHOW(PAGE_CONTROL_CC_PLAY_SHOW, "play"),
        SCORE(PAGE_CONTROL_CC_SCORE, "rating_layout"),
        SCORING_BUTTON(PAGE_CONTROL_CC_SCORING_BUTTON, "userRateText"),
        DOWNLOAD(PAGE_CONTROL_CC_DOWNLOAD_BUTTON, "download"),
        TRAILER(PAGE_CONTROL_CC_TRAILER, "trailer"),
        MORE(PAGE_CONTROL_CC_MORE_BUTTON, "moreActionsContainer"),
        SEASON_TRAILERS(PAGE_CONTROL_CC_SEASON_TRAILERS, "seasons_gallery"),
        SEASONS_FIRST_NUMBER(PAGE_CONTROL_CC_SEASONS_FIRST_NUMBER, "seasons_gallery"),
    }

    /**
     * The play button shows one of these states at a time and carries the current one's page
     * control as its tag (PlayButtonComponentMobile).
     */
    private val playButtonPageControls = setOf(
        PAGE_CONTROL_CC_CONTINUE,
        PAGE_CONTROL_CC_PLAY_MOVIE,
        PAGE_CONTROL_CC_PLAY_SERIES,
        PAGE_CONTROL_CC_PLAY_SHOW,
    )

    /**
     * The anchor's id resource name, or null when no view of the tree anchors [pageControl]. The
     * anchors are views of the handheld screens; the tree has no TV ones.
     */
    fun getResourceName(pageControl: String, slug: String?, isTv: Boolean): String? {
        if (isTv) return null
        val resources: List<PageControlResource> =
            MainHandheldPageControlResourceImpl.entries + ContentDetailsHandheldPageControlResourceImpl.entries
        return resources.firstOrNull { it.pageControl == pageControl }?.resourceName
    }

    /**
     * True when the anchor view, by its tag [slug], shows another state than [pageControl]: a
     * play-button tooltip is shown only while the button is in that state.
     */
    fun shouldSkipTooltip(pageControl: String, slug: String?): Boolean =
        pageControl in playButtonPageControls && slug != pageControl

    /**
     * The tooltip name of the tab bar's tab for [screenType] (the tab's page url), or null.
     */
    fun getTabTooltipPageControl(screenType: String?): String? = when (screenType) {
        Screen.PATH_ROOT -> TabsPageControl.PAGE_CONTROL_TABS_MAIN
        Screen.PATH_ALL -> TabsPageControl.PAGE_CONTROL_TABS_CATALOG
        Screen.PREFIX_TV -> TabsPageControl.PAGE_CONTROL_TABS_TV
        Screen.PATH_SPORT -> TabsPageControl.PAGE_CONTROL_TABS_SPORT
        Screen.PATH_PREMS -> TabsPageControl.PAGE_CONTROL_TABS_PREMS
        Screen.PATH_KIDS -> TabsPageControl.PAGE_CONTROL_TABS_KIDS
        Screen.PATH_FREE -> TabsPageControl.PAGE_CONTROL_TABS_FREE
        Screen.PATH_SEARCH -> TabsPageControl.PAGE_CONTROL_TABS_SEARCH
        Screen.PATH_PROFILE -> TabsPageControl.PAGE_CONTROL_TABS_PROFILE
        else -> null
    }?.value
}
