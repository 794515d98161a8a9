package one.premier.features.onboardings.impl.presentation.popup.tooltip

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
