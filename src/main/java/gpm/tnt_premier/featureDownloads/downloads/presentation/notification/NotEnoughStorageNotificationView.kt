/*
 * Declares no methods, so the presenter sends no view commands.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.MvpView

interface NotEnoughStorageNotificationView : MvpView
