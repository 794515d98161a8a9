package one.premier.ui.about.handheld.impl.ui.view

/**
 * How an about-page row is drawn: Default shows name and value apart, Title joins them in one label.
 */
enum class AboutPageItemStyle {
    Default,
    Title,
}
