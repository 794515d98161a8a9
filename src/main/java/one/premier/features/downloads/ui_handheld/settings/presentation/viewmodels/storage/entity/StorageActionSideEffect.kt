/*
 * Marker type for storage actions that are also redux side effects.
 */
package one.premier.features.downloads.ui_handheld.settings.presentation.viewmodels.storage.entity

import one.premier.base.redux.api.ISideEffect

internal sealed interface StorageActionSideEffect : StorageAction, ISideEffect
