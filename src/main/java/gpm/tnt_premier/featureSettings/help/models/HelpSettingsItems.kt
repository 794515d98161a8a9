/*
 * Builds the fixed list of two help entries, feedback and FAQ, each with a localized title and a
 * null target. HelpPresenter tells a clicked entry apart only by the tag constants defined below.
 */
package gpm.tnt_premier.featureSettings.help.models

import gpm.tnt_premier.featureBase.models.settings.SettingsTargetItem
import gpm.tnt_premier.featureSettings.R
import gpm.premier.component.ui.resources.ResourceManager

object HelpSettingsItems {

    /**
     * HelpPresenter.onItemClick matches on these values. A changed or duplicated value sends
     * clicks to a different branch.
     */
    object Tags {
        const val FEEDBACK = "feedback"

        const val FAQ = "faq"
    }

    // Items have no screen of their own; HelpPresenter handles them by tag
    fun build(resourceManager: ResourceManager): List<SettingsTargetItem> {
        return listOfNotNull(
            SettingsTargetItem(
                Tags.FEEDBACK,
                resourceManager.getString(R.string.help_item_feedback),
                null,
            ),
            SettingsTargetItem(Tags.FAQ, resourceManager.getString(R.string.help_item_faq), null),
        )
    }
}
