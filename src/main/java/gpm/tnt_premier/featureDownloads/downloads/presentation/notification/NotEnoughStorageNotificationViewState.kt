/*
 * View state for a view without methods, so it records and replays no commands.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.viewstate.MvpViewState

class `NotEnoughStorageNotificationView$$State` : MvpViewState<NotEnoughStorageNotificationView>(),
    NotEnoughStorageNotificationView
