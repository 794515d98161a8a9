/*
 * Pairs one label with its value, for the about list and clipboard text.
 */
package one.premier.ui.about.handheld.impl.domain

import one.premier.shared.common.resources.TextResource

data class AboutPageItem(
    val name: TextResource,
    val value: TextResource,
)
