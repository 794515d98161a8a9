/*
 * Drives the notify action button on the video detail screen. setUp decides whether notifications
 * apply to the film. If they don't, the button is hidden and nothing is subscribed. Otherwise the
 * button follows the status stream from ContentNotificationInteractor, mapped through
 * NotificationMapper. destroy releases that subscription.
 */
package gpm.tnt_premier.featureVideoDetail.main.presenters.controllers

import gpm.tnt_premier.common.rx.DisposableHolder
import gpm.tnt_premier.common.rx.bind
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.domain.usecase.ContentNotificationInteractor
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.mappers.NotificationMapper
import gpm.tnt_premier.featureBase.ui.view.ActionButtonState
import gpm.tnt_premier.featureVideoDetail.main.models.VideoData
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.objects.Film
import javax.inject.Inject

class NotificationController @Inject constructor(
    private val contentNotificationInteractor: ContentNotificationInteractor,
    private val configInteractor: ConfigInteractor,
    errorHandler: ErrorHandler,
    router: RouterWrapper,
    private val notificationMapper: NotificationMapper
) {

    var listener: Listener? = null

    /**
     * Read from ConfigInteractor on first use and kept for the life of this controller.
     */
    private val config by lazy {
        configInteractor.config
    }


    private val disposableHolder = DisposableHolder()

    fun destroy() {
        disposableHolder.dispose()
    }

    private var film: Film? = null


    fun setUp(videoData: VideoData) {
        // Disposes whatever an earlier setUp bound before the film is checked again.
        disposableHolder.dispose()

        this.film = videoData.film

        // Notifications are offered only for shows and series when enabled in the config
        film?.let {
            if (config.contentNotifications?.enabled == true
                && it.type?.name in listOf("show", "series")
            ) {
                it
            } else null
        }?.let {
            it.id
            Unit
        } ?: run {
            // Reached for a null film, a type name such as "movie", or a missing or disabled
            // contentNotifications config; the return skips the subscription below.
            listener?.setNotifyActionState(ActionButtonState.Hide)
            return
        }

        // Subscribed only when the button was not hidden above. Each emitted status sets the button
        // state again.
        contentNotificationInteractor.getSwitchStatusObservable()
            .subscribe { notificationStatus ->
                listener?.setNotifyActionState(notificationMapper.map(notificationStatus))
            }
            .bind(disposableHolder)
    }

    fun onNotificationClick() {}


    interface Listener {
        fun setNotifyActionState(state: ActionButtonState)
        fun showError(message: String)
    }


}
