package one.premier.features.downloads.ui_handheld.content_card.presentation.entity

/**
 * The kind of card a download button sits on; the button's icon tint depends on it.
 */
enum class CcButtonType {
    MOVIE,
}
