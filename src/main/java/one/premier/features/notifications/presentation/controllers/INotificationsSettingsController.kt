/*
 * Turns user actions on email notification settings into actions for a NotificationsSettingsStore
 * and reads its state back through currentValue. Loading first marks the settings as Pending and
 * then passes on the provider's result. Saving validates the email, builds MailingSettings from
 * the loaded data, and in the provider callback shows a snackbar, sets the save state and updates
 * the current email. The store and dispatcher are created together in init, with the store
 * registered before any action is sent.
 */
package one.premier.features.notifications.presentation.controllers

import androidx.annotation.StringRes
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.account.businesslayer.managers.providers.AbstractAccountProvider
import gpm.tnt_premier.objects.api.MailSubscription
import gpm.tnt_premier.objects.api.MailingSettings
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate
import one.premier.base.errors.R
import one.premier.base.errors.models.EmailFormatError
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.features.notifications.presentation.stores.NotificationsSettingsStore
import org.koin.java.KoinJavaComponent
import java.util.regex.Pattern

interface INotificationsSettingsController : IController<NotificationsSettingsStore.NotificationsSettingsState> {

    val accountProvider: AbstractAccountProvider

    val businessMetricsFeature: BusinessMetricsFeature

    /**
     * Only updates the edited email in the store; its format is checked later, when saving.
     */
    fun changeEmail(email: String) {
        dispatcher.handle(NotificationsSettingsStore.NotificationSettingsAction.ChangeEmail(email))
    }

    fun showSnackbar(@StringRes errorHeader: Int, @StringRes errorSubtitle: Int? = null) {
        dispatcher.handle(NotificationsSettingsStore.NotificationSettingsEvent.ShowSnackbar(errorHeader, errorSubtitle))
    }

    /**
     * A null error means the save succeeded and shows the success message. A non-null error shows
     * the load-failure snackbar only when isGracefulDegradationCandidate is true, and otherwise
     * shows nothing.
     */
    fun handleError(e: Throwable?) {
        e?.let {
            if (it.isGracefulDegradationCandidate()) {
                showSnackbar(R.string.error, R.string.error_data_load_failed)
            }
        } ?: showSnackbar(one.premier.features.notifications.handheld.R.string.success_change_email)
    }

    fun loadSettings() {
        // Pending goes out before the request, so the store reports loading until the callback
        // arrives.
        dispatcher.handle(NotificationsSettingsStore.NotificationSettingsAction.LoadSettingsState(Pending()))
        // The loaded settings or the failure become the load state, and any other result is
        // ignored.
        accountProvider.getMailingSettings {
            when (it) {
                is Success -> dispatcher.handle(
                    NotificationsSettingsStore.NotificationSettingsAction.LoadSettingsState(
                        it
                    )
                )

                is Fail -> dispatcher.handle(
                    NotificationsSettingsStore.NotificationSettingsAction.LoadSettingsState(
                        Fail(it.error)
                    )
                )

                else -> {}
            }
        }
    }

    /**
     * Does nothing unless the settings are loaded as Success. An invalid email returns before
     * Pending is sent, so the save state stays the format error set by validateEmail.
     */
    fun saveSettings() {
        (currentValue.data as? Success<NotificationsSettingsStore.Data>)?.let {
            if (!validateEmail()) {
                return
            }
            dispatcher.handle(NotificationsSettingsStore.NotificationSettingsAction.SaveSettingsState(Pending()))
            val email = it.result.emailState.email
            // Each list item becomes one subscription with an inverted flag: an enabled item gives
            // isDisabled 0 and a disabled one gives 1.
            val subscriptions = it.result.mailSettingsItemList.map {
                MailSubscription(
                    resourceId = it.id,
                    channel = it.channel,
                    isDisabled = if (!it.isEnabled) 1 else 0
                )
            }
            val settings = MailingSettings(
                email = email,
                subscriptions = subscriptions
            )
            accountProvider.saveMailingSettings(settings) { error ->
                handleError(error)
                // The outcome is stored as Success(Unit) or Fail with the provider's error, after
                // the snackbar has already been requested.
                dispatcher.handle(
                    NotificationsSettingsStore.NotificationSettingsAction.SaveSettingsState(
                        if (error == null) Success(Unit) else Fail(error)
                    )
                )
                // The saved email becomes the one later edits are compared with; a failed save
                // keeps the earlier one. Either way saving is disabled until the next edit.
                dispatcher.handle(
                    NotificationsSettingsStore.NotificationSettingsAction.UpdateCurrentEmail(
                        if (error == null) email else currentValue.currentEmail
                    )
                )
            }
        }
    }

    fun toggleSettings(itemId: Int) {
        dispatcher.handle(NotificationsSettingsStore.NotificationSettingsAction.ToggleEmailSettingsItem(itemId))
    }

    fun validateEmail(): Boolean {
        (currentValue.data as? Success<NotificationsSettingsStore.Data>)?.let {
            val email = it.result.emailState.email
            val pattern = Pattern.compile("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}\$")
            val matcher = pattern.matcher(email)
            if (!matcher.matches()) {
                dispatcher.handle(NotificationsSettingsStore.NotificationSettingsAction.SaveSettingsState(Fail(EmailFormatError())))
                return false
            }
        }
        return true
    }

    companion object {
        fun init(): INotificationsSettingsController {
            return object : INotificationsSettingsController {

                override val dispatcher: Dispatcher
                override val store: NotificationsSettingsStore

                /**
                 * The Koin lookup is lazy, so the provider is resolved on first access rather than
                 * when the object is built.
                 */
                private val _accountProvider by KoinJavaComponent.getKoin().inject<AbstractAccountProvider>()
                override val accountProvider: AbstractAccountProvider
                    get() = _accountProvider

                private val _businessMetricsFeature by KoinJavaComponent.getKoin().inject<BusinessMetricsFeature>()
                override val businessMetricsFeature: BusinessMetricsFeature
                    get() = _businessMetricsFeature

                /**
                 * The store must be added to the dispatcher here, or the actions sent by the
                 * methods above would never reach it.
                 */
                init {
                    store = NotificationsSettingsStore()
                    dispatcher = Dispatcher()
                    dispatcher.add(store)
                }
            }
        }
    }
}
