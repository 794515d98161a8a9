/*
 * Holds one text resource per help-menu title; only designSystemTitle may be null, and it defaults
 * to null when not passed.
 */
package one.premier.ui.profile.help.handheld.impl.ui.menu.view

import one.premier.shared.common.resources.TextResource

data class HelpMenuViewState(
    val title: TextResource,
    val aboutTitle: TextResource,
    val agreementTitle: TextResource,
    val privacyTitle: TextResource,
    val feedbackTitle: TextResource,
    val faqTitle: TextResource,
    val designSystemTitle: TextResource? = null,
)
