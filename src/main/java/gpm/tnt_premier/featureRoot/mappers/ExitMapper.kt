/*
 * Builds the exit confirmation texts from the app config, taking each configured value when
 * present and falling back to string resources otherwise.
 */
package gpm.tnt_premier.featureRoot.mappers

import gpm.tnt_premier.featureRoot.R
import gpm.tnt_premier.featureRoot.models.ExitDisplayText
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject

class ExitMapper @Inject constructor(
    private val res: ResourceManager
) {
    fun mapExitDisplay(config: AppConfig): ExitDisplayText {
        // When config.exit is null the dialog flag is false and every text comes from resources;
        // cancel always comes from resources.
        return ExitDisplayText(
            showDialog = config.exit?.askConfirm ?: false,
            title = config.exit?.title ?: res.getString(R.string.exit_title),
            message = config.exit?.message ?: res.getString(R.string.exit_subtitle),
            confirm = config.exit?.confirm ?: res.getString(R.string.exit),
            cancel = res.getString(R.string.cancel)
        )
    }
}
