/*
 * Holds the state of a notification-settings screen and derives each new state from dispatched
 * actions in newState. A loaded MailingSettings becomes a Data value wrapped in Success, holding
 * the email and one item per subscription. Toggle, email-change and save-result actions then act
 * only while data is Success. currentEmail stores the last loaded or confirmed email, and
 * isSaveButtonEnabled is set by comparing edits against it. Actions outside
 * NotificationSettingsAction fall through to AbstractStore.newState.
 */
package one.premier.features.notifications.presentation.stores

import androidx.annotation.StringRes
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.objects.api.MailingSettings
import one.premier.base.common.IAction
import one.premier.base.common.IEvent
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore

class NotificationsSettingsStore :
    AbstractStore<NotificationsSettingsStore.NotificationsSettingsState>(
        initialState = NotificationsSettingsState(),
    ) {

    /**
     * data starts as Pending until a LoadSettingsState arrives, and the save button starts
     * disabled.
     */
    data class NotificationsSettingsState(
        val data: States<Data> = Pending(),
        val currentEmail: String = "",
        val isSaveButtonEnabled: Boolean = false,
    ) : IState

    /**
     * saveSettingsState defaults to Success(Unit), so freshly loaded data shows no save in
     * progress or failed.
     */
    data class Data(
        val emailState: EmailState = EmailState(""),
        val mailSettingsItemList: List<MailSettingsItem> = emptyList(),
        val saveSettingsState: States<Unit> = Success(Unit),
    )

    data class EmailState(
        val email: String,
        val error: Throwable? = null,
    )

    /**
     * isEnabled is a var because the toggle branch flips it in place on copied items.
     */
    data class MailSettingsItem(
        val id: Int,
        val channel: String,
        val title: String,
        var isEnabled: Boolean,
    )

    sealed class NotificationSettingsAction : IAction {
        class LoadSettingsState(
            val state: States<MailingSettings>,
        ) : NotificationSettingsAction()

        class ToggleEmailSettingsItem(
            val itemId: Int,
        ) : NotificationSettingsAction()

        class ChangeEmail(
            val email: String,
        ) : NotificationSettingsAction()

        /**
         * Sets the email that later ChangeEmail input is compared against and disables the save
         * button again.
         */
        data class UpdateCurrentEmail(
            val email: String,
        ) : NotificationSettingsAction()

        /**
         * A Fail result also has its error copied into emailState.error; any other result clears
         * that error.
         */
        class SaveSettingsState(
            val result: States<Unit>,
        ) : NotificationSettingsAction()
    }

    sealed interface NotificationSettingsEvent : IEvent {
        data class ShowSnackbar(
            @StringRes
            val title: Int,
            @StringRes
            val subtitle: Int? = null,
        ) : NotificationSettingsEvent
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun newState(
        oldState: NotificationsSettingsState,
        action: IAction,
    ): NotificationsSettingsState {
        // ToggleEmailSettingsItem, ChangeEmail and SaveSettingsState read (oldState.data as?
        // Success)?.result and return oldState unchanged while data is Pending or Fail.
        // ChangeEmail clears the email error and enables save only when the new text differs from
        // currentEmail. For example, with currentEmail "a@b", typing "a@bc" enables save and
        // typing "a@b" again disables it.
        return when (action) {
            is NotificationSettingsAction.LoadSettingsState -> {
                // Fail and Pending replace any loaded Data but leave currentEmail and
                // isSaveButtonEnabled as they were.
                when (val state = action.state) {
                    is Success -> {
                        val result = state.result
                        // A null email becomes the empty string, which is also stored as
                        // currentEmail, so a ChangeEmail("") right after loading keeps save
                        // disabled.
                        val email = result.email ?: ""
                        // A successful load resets isSaveButtonEnabled to false, since the loaded
                        // values become the new baseline.
                        oldState.copy(
                            data = Success(
                                Data(
                                    emailState = EmailState(
                                        email = email
                                    ),
                                    mailSettingsItemList = result.subscriptions?.map { subscription ->
                                        MailSettingsItem(
                                            id = subscription.resourceId ?: 0,
                                            channel = subscription.channel.orEmpty(),
                                            title = subscription.title.orEmpty(),
                                            isEnabled = if (result.email == null) {
                                                // When the server returns no email, every
                                                // subscription starts enabled whatever its own flag
                                                // says. A missing resourceId becomes 0, so several
                                                // such items can share id 0.
                                                true
                                            } else {
                                                // With an email present, each item's initial state
                                                // comes from the subscription's own isEnabled().
                                                subscription.isEnabled()
                                            },
                                        )
                                    } .orEmpty()
                                )
                            ),
                            currentEmail = email,
                            isSaveButtonEnabled = false,
                        )
                    }

                    is Fail -> oldState.copy(data = Fail(state.error))
                    is Pending -> oldState.copy(data = Pending())
                }

            }

            is NotificationSettingsAction.ToggleEmailSettingsItem -> {
                (oldState.data as? Success)?.result?.let { data ->
                    oldState.copy(
                        data = Success(data.copy(
                            mailSettingsItemList = data.mailSettingsItemList
                                .map { it.copy() }
                                .also { newList ->
                                    newList
                                        .filter { it.id == action.itemId }
                                        .forEach {
                                            // The list is copied item by item first, so this
                                            // mutation never touches the items held by oldState.
                                            // Every item with a matching id flips, so two items
                                            // sharing id 0 toggle together. Save stays enabled
                                            // even if an item is toggled back to its loaded value.
                                            it.isEnabled = !it.isEnabled
                                        }
                                }
                        )),
                        isSaveButtonEnabled = true,
                    )
                } ?: oldState
            }

            is NotificationSettingsAction.ChangeEmail -> {
                (oldState.data as? Success)?.result?.let { data ->
                    oldState.copy(
                        data = Success(
                            data.copy(
                                emailState = data.emailState.copy(
                                    email = action.email,
                                    error = null,
                                )
                            )
                        ),
                        isSaveButtonEnabled = action.email != oldState.currentEmail,
                    )
                } ?: oldState
            }

            is NotificationSettingsAction.SaveSettingsState -> {
                (oldState.data as? Success)?.result?.let { data ->
                    oldState.copy(
                        data = Success(
                            data.copy(
                                emailState = data.emailState.copy(
                                    error = (action.result as? Fail)?.error
                                ),
                                saveSettingsState = action.result,
                            )
                        ),
                    )
                } ?: oldState
            }

            is NotificationSettingsAction.UpdateCurrentEmail -> oldState.copy(currentEmail = action.email, isSaveButtonEnabled = false)

            else -> super.newState(oldState, action)
        }
    }
}
