/*
 * Owns one player store per ViewModel and seeds its root state from the constructor arguments. It
 * starts a state composition that renders StoreContent against that store. The store uses
 * viewModelScope, so its lifetime is tied to this ViewModel, and onCleared disposes the
 * composition handle. The nested Factory passes its arguments to the constructor for
 * ViewModelProvider.
 */
package one.premier.features.player.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import gpm.tnt_premier.objects.video.VideoData
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.DisposableHandle
import one.premier.base.redux.api.IStore
import one.premier.base.redux.base.StoreProvider
import one.premier.base.redux.composition.runStateComposition
import one.premier.features.player.model.EntryScreen
import one.premier.features.player.pip.PictureInPictureState
import one.premier.features.player.state.configs.AppConfigs
import one.premier.features.player.state.prepare.PrepareVideoState
import one.premier.features.player.state.root.RootState
import one.premier.features.player.state.root.domain.Domain
import one.premier.features.player.state.root.entities.Entities
import one.premier.features.player.state.root.ui.UI
import one.premier.features.player.state.screen.PlayerScreenState

internal class StoreViewModel(
	videoId: String,
	videoData: VideoData,
	entryScreen: EntryScreen,
	isAdaptationForCar: Boolean,
	pipEnabled: Boolean,
): ViewModel() {

	private val playerStore: PlayerStore
	private val stateCompositionHandle: DisposableHandle

	init {
		// The video map starts with a single entry keyed by videoId. The screen starts in
		// FirstInit, preparing that same video for the entry screen. Picture-in-picture starts
		// Inactive when pipEnabled is true and DisabledBySystem otherwise.
		playerStore = PlayerStore(
			initialState = RootState(
				domain = Domain(
					videoDataMap = persistentMapOf(videoId to videoData),
				),
				entities = Entities(
					appConfigs = AppConfigs(
						adaptationForCar = isAdaptationForCar
					)
				),
				ui = UI(
					pictureInPictureState = if (pipEnabled) PictureInPictureState.Inactive
								else PictureInPictureState.DisabledBySystem,
					playerScreenState = PlayerScreenState.FirstInit(prepareVideoState = PrepareVideoState(videoId, entryScreen), entryScreen = entryScreen)
				)
			),
			scope = viewModelScope
		)

		// This must follow the playerStore assignment because the composition reads store, which
		// returns playerStore. StoreContent also receives this ViewModel.
		stateCompositionHandle = runStateComposition(content = { StoreProvider(store = store, content = { StoreContent(this@StoreViewModel) }) })
	}

	val stateCompositionDisposable: DisposableHandle
		get() = stateCompositionHandle

	val store get(): IStore<RootState> = playerStore

	override fun onCleared() {
		// Disposing the composition here stops StoreContent from running after the ViewModel is
		// gone.
		stateCompositionHandle.dispose()
		super.onCleared()
	}

	class Factory(
		private val videoId: String,
		private val videoData: VideoData,
		private val entryScreen: EntryScreen,
		private val isAdaptationForCar: Boolean,
		private val pipEnabled: Boolean,
	) : ViewModelProvider.Factory {

		@Suppress("UNCHECKED_CAST")
		override fun <T: ViewModel> create(modelClass: Class<T>): T {
			// modelClass is not checked, and the new StoreViewModel is returned through an
			// unchecked cast to T.
			return StoreViewModel(
				videoId = videoId,
				videoData = videoData,
				entryScreen = entryScreen,
				isAdaptationForCar = isAdaptationForCar,
				pipEnabled = pipEnabled,
			) as T
		}
	}
}
