/*
 * Shows how much download storage is used. It reads space info on the IO dispatcher and publishes
 * it into UI state as Available or Unknown. It then moves a progress value to the used percentage,
 * either at once or animated over a second by a CountDownTimer. A refresh runs on the
 * UpdateStorageState action and, animated, on every event from the downloads list update provider.
 * The one timer field is shared: it is cancelled before each new progress run and when the view
 * model is cleared.
 */
package one.premier.features.downloads.ui_handheld.settings.presentation.viewmodels.storage

import android.os.CountDownTimer

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import gpm.tnt_premier.features.downloads.DownloadFeature

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import one.premier.base.redux.viewmodels.BaseUdfViewModel
import one.premier.features.downloads.ui_handheld.settings.presentation.viewmodels.storage.entity.StorageAction
import one.premier.features.downloads.ui_handheld.settings.presentation.viewmodels.storage.entity.StorageActionSideEffect
import one.premier.features.downloads.ui_handheld.settings.presentation.viewmodels.storage.entity.StorageUiInfo
import one.premier.features.downloads.ui_handheld.settings.presentation.viewmodels.storage.entity.StorageUiState
import one.premier.features.downloads.ui_handheld.shared.domain.providers.DownloadsListUpdateEventsProvider

import org.koin.java.KoinJavaComponent

internal class DownloadStorageViewModel(
    savedStateHandle: SavedStateHandle
) : BaseUdfViewModel<StorageUiState, StorageAction, StorageActionSideEffect>(savedStateHandle, StorageUiState()) {

    // Fields

    private val downloadFeature: DownloadFeature by KoinJavaComponent.getKoin().inject()
    private val downloadsListUpdateEventsProvider: DownloadsListUpdateEventsProvider by KoinJavaComponent.getKoin().inject()

    internal var countDownTimer: CountDownTimer? = null

    init {
        viewModelScope.launch {
            // updateStorageState only launches a coroutine and returns, so collectLatest never
            // cancels a refresh that is already running.
            downloadsListUpdateEventsProvider.downloadItemsUpdateEventsFlow.collectLatest {
                updateStorageState(withAnimation = true)
            }
        }
    }

    override fun onCleared() {
        // Stops a running animation from writing progress after the view model is cleared.
        countDownTimer?.cancel()
        super.onCleared()
    }

    // Methods

    override fun dispatch(action: StorageAction) {
        when (action) {
            is StorageAction.UpdateStorageState -> updateStorageState(withAnimation = action.withAnimation)
        }
    }

    /**
     * Метод получения и обновления состояния по хранилищу
     *
     * @param withAnimation Флаг показа анимации для обновления
     */
    private fun updateStorageState(withAnimation: Boolean) {
        viewModelScope.launch {
            updateStorageUiInfo()

            // Cancelling happens after the new info is loaded, so the old animation keeps going
            // until then and two timers never write progress at once.
            countDownTimer?.cancel()

            // With Unknown storage info the target is 0f, so the bar drops to empty.
            setStorageProgress((internalStateFlow.value.storageUiInfo as? StorageUiInfo.Available)?.usedSpacePercentage ?: 0f, withAnimation)
        }
    }

    internal suspend fun updateStorageUiInfo() {
        withContext(Dispatchers.IO) {
            val spaceInfo = downloadFeature.downloadStorageInteractor.getSpaceInfo()
            // When the space info is invalid, the UI shows Unknown and gets no byte or percentage
            // figures.
            val storageUiInfo = if (!spaceInfo.isValid()) StorageUiInfo.Unknown else StorageUiInfo.Available(
                freeSpaceBytes = spaceInfo.free,
                occupiedSpaceBytes = spaceInfo.used,
                totalSpaceBytes = spaceInfo.total,
                freeSpacePercentage = spaceInfo.freePercent,
                usedSpacePercentage = spaceInfo.usedPercent,
                isCritical = spaceInfo.isCritical,
            )
            internalStateFlow.update { it.copy(storageUiInfo = storageUiInfo) }
        }
    }

    internal fun setStorageProgress(progress: Float, withAnimation: Boolean) {
        // Without animation the final value is written once and no timer is created.
        if (!withAnimation) {
            updateStorageProgress(progress)
            return
        }

        // Таймер для анимации шкалы использования хранилища
        countDownTimer = object : CountDownTimer(ANIMATION_DURATION, COUNT_DOWN_INTERVAL) {

            override fun onFinish() {
                // The last tick may fall short of a ratio of 1, so the exact target is set here.
                updateStorageProgress(progress)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Example: with 750 ms left, 250 ms have passed, so the ratio is 0.25 and a target
                // of 40 shows 10. Every animation starts from 0, not from the previous value.
                val timePassed = ANIMATION_DURATION - millisUntilFinished
                val progressRatio = timePassed / ANIMATION_DURATION.toFloat()

                updateStorageProgress(progress * progressRatio)
            }
        }.also { it.start() }
    }

    /**
     * Called both directly and from the timer's onTick and onFinish callbacks.
     */
    internal fun updateStorageProgress(progress: Float) {
        internalStateFlow.update { it.copy(progress = progress) }
    }

    // Companion object

    private companion object {
        /**
         * Both values are in milliseconds, so a 16 ms interval gives about 60 ticks over the
         * one-second animation.
         */
        const val ANIMATION_DURATION = 1_000L
        const val COUNT_DOWN_INTERVAL = 16L
    }
}
