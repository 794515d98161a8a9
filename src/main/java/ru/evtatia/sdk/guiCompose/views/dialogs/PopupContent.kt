package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.compose.ui.graphics.painter.Painter

/**
 * Content of popup dialog
 */
sealed interface PopupContent {
    /**
     * Image's painter
     */
    val image: Painter?

    /**
     * Title
     */
    val title: String?

    /**
     * Description
     */
    val description: String?

    /**
     * Button Text
     */
    val actionText: String?

    /**
     * Text for hide button
     */
    val hideText: String?

    /**
     * Basic promo content
     */
    data class PromoContent(
        override val image: Painter? = null,
        override val title: String? = null,
        override val description: String? = null,
        override val actionText: String? = null,
        override val hideText: String? = null
    ) : PopupContent

    /**
     * Content with clickable [CharSequence]-s as list elements
     *
     * @param content list of [ListItem]-s to render
     */
    data class ListContent(
        override val image: Painter? = null,
        override val title: String? = null,
        override val description: String? = null,
        override val actionText: String? = null,
        override val hideText: String? = null,
        val content: List<ListItem>? = null
    ) : PopupContent

    /**
     * Content with clickable [CharSequence]-s as list elements with title
     *
     * @param content list of [TitleListItem]-s to render
     */
    data class TitleListContent(
        override val image: Painter? = null,
        override val title: String? = null,
        override val description: String? = null,
        override val actionText: String? = null,
        override val hideText: String? = null,
        val content: List<TitleListItem>? = null
    ) : PopupContent

    /**
     * List element
     *
     * @param value element's value
     * @param onClick onClick callback
     */
    data class ListItem(
        val value: CharSequence,
        val onClick: ((Int) -> Unit)? = null
    )

    /**
     * List element with title and optional subtitle
     *
     * @param image element's image
     * @param title element's title
     * @param onTitleClick onClick callback for title
     * @param subtitle element's subtitle
     * @param onSubtitleClick onClick callback for subtitle
     */
    data class TitleListItem(
        val image: Painter,
        val title: CharSequence,
        val onTitleClick: ((Int) -> Unit)? = null,
        val subtitle: CharSequence? = null,
        val onSubtitleClick: ((Int) -> Unit)? = null
    )
}
