/*
 * Player error handler for channel TV that keeps PlayerErrorHandler's behaviour but replaces its
 * default actions.
 */
package gpm.tnt_premier.handheld.presentationlayer.handlers

import gpm.premier.component.ui.resources.ResourceManager
import gpm.tnt_premier.handheld.presentationlayer.activities.PlayerErrorHandler
import gpm.tnt_premier.objects.AppConfig
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorHandler

class ChannelTvErrorHandler(resourceManager: ResourceManager, videoDetails: AppConfig.VideoDetails?)
: PlayerErrorHandler(resourceManager, videoDetails){

    /**
     * Ignores the error and always returns a single retry action, labelled from retryStringRes and
     * tagged "error".
     */
    override fun defaultActions(error: Throwable?): List<ErrorHandler.Action> {
        return listOf(ErrorHandler.Action(
                resourceManager.getString(retryStringRes),
                "error"
        ))
    }
}
