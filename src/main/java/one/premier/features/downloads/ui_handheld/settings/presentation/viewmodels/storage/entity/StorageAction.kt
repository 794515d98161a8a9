/*
 * Redux-style actions for the storage settings state; UpdateStorageState carries whether the
 * update should animate.
 */
package one.premier.features.downloads.ui_handheld.settings.presentation.viewmodels.storage.entity

import one.premier.base.redux.api.IAction

internal sealed interface StorageAction : IAction {

    data class UpdateStorageState(val withAnimation: Boolean) : StorageAction
}
