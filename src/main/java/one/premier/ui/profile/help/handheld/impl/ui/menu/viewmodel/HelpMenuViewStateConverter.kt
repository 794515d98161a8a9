package one.premier.ui.profile.help.handheld.impl.ui.menu.viewmodel

import one.premier.core.config.ConfigFeature
import one.premier.shared.common.resources.TextResource
import one.premier.ui.profile.help.handheld.impl.R
import one.premier.ui.profile.help.handheld.impl.ui.menu.view.HelpMenuViewState

class HelpMenuViewStateConverter(
    private val configFeature: ConfigFeature
) {

    /**
     * Takes no input, so each call returns an equal state while isDev gives the same answer.
     */
    fun convert(): HelpMenuViewState {
        // The design-system label is kept only when configFeature.isDev is true; otherwise the
        // field is null.
        val designSystem = TextResource(R.string.help_preview_design)
        return HelpMenuViewState(
            title = TextResource(R.string.help_screen_title),
            aboutTitle = TextResource(R.string.settings_item_about),
            agreementTitle = TextResource(R.string.settings_item_agreement),
            privacyTitle = TextResource(R.string.settings_item_privacy),
            feedbackTitle = TextResource(R.string.help_item_feedback),
            faqTitle = TextResource(R.string.help_item_faq),
            designSystemTitle = if(configFeature.isDev) { designSystem } else { null },
        )
    }

}
