/*
 * Describes one info row as a name and value pair of text resources, styled Default unless set
 * otherwise.
 */
package one.premier.ui.about.handheld.impl.ui.view

import one.premier.shared.common.resources.TextResource

data class AppInfoItemViewState(
    val name: TextResource,
    val value: TextResource,
    val style: AboutPageItemStyle = AboutPageItemStyle.Default,
)
