package one.premier.ui.about.handheld.impl.ui.view

import one.premier.shared.common.resources.TextResource

data class AboutViewState(
    val title: TextResource,
    val items: List<AppInfoItemViewState> = emptyList(),
    val copyrightText: String = "",
)
