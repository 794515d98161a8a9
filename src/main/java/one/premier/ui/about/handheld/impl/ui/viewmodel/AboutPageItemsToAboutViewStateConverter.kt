package one.premier.ui.about.handheld.impl.ui.viewmodel

import one.premier.shared.common.resources.TextResource
import one.premier.ui.about.handheld.impl.R
import one.premier.ui.about.handheld.impl.domain.AboutPageItem
import one.premier.ui.about.handheld.impl.ui.view.AboutPageItemStyle
import one.premier.ui.about.handheld.impl.ui.view.AboutViewState
import one.premier.ui.about.handheld.impl.ui.view.AppInfoItemViewState

internal class AboutPageItemsToAboutViewStateConverter {

    /**
     * Only the item at index 0 gets the Title style and all later items get Default, so list order
     * decides the heading row. An empty list yields no info items.
     */
    fun convert(
        items: List<AboutPageItem>,
        copyrightText: String,
    ): AboutViewState = AboutViewState(
        title = TextResource(R.string.about_screen_title),
        items = items.mapIndexed { index, item ->
            AppInfoItemViewState(
                name = item.name,
                value = item.value,
                style = if (index == 0) AboutPageItemStyle.Title else AboutPageItemStyle.Default
            )
        },
        copyrightText = copyrightText
    )
}
