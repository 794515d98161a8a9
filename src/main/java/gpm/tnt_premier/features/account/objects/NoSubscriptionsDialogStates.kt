/*
 * No-subscriptions dialog states: none, ready to show (the only one carrying notification config),
 * or completed.
 */
package gpm.tnt_premier.features.account.objects

import gpm.tnt_premier.objects.NotificationConfig

sealed class NoSubscriptionsDialogStates {
    object None : NoSubscriptionsDialogStates()
    class ReadyToShow(val data: NotificationConfig.NotificationConfigResult) :
        NoSubscriptionsDialogStates()

    object Completed : NoSubscriptionsDialogStates()
}
