/*
 * Holds a storage state fetched from an injected provider, and a separate progress value that can
 * jump or be ramped up over time. updateStorageState replaces the state with a fresh provider
 * reading. updateStorageProgress either sets the progress at once or starts a count-down timer
 * that raises it step by step. That timer is cancelled when a new animated update arrives and when
 * the view model is cleared.
 */
package gpm.tnt_premier.features.downloads.uma.presentation.models

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import gpm.tnt_premier.features.downloads.uma.busineslayer.providers.DownloadStorageProvider
import one.premier.base.injector.Injector

internal class StorageViewModel : ViewModel() {

    private val storageProvider by lazy { Injector.inject(null, DownloadStorageProvider::class.java) }

    private var progressTimer: CountDownTimer? = null

    private val storageStateData = MutableLiveData<StorageState>(StorageState.Unknown)
    private val storageProgressData = MutableLiveData(0f)

    fun storageProgress(): LiveData<Float> = storageProgressData
    fun storageState(): LiveData<StorageState> = storageStateData

    fun updateStorageProgress(progress: Float, animateProgress: Boolean) {
        if (!animateProgress) {
            storageProgressData.value = progress
        } else {
            // Stops an earlier ramp first, so two timers never take turns writing the progress.
            progressTimer?.cancel()
            progressTimer = object : CountDownTimer(ANIMATION_DURATION, COUNT_DOWN_INTERVAL) {
                override fun onFinish() {
                    // Ticks can stop short of the target, so the final value is set exactly here.
                    storageProgressData.value = progress
                }

                override fun onTick(millisUntilFinished: Long) {
                    // The fraction is measured against 1000 ms. Example: with progress 0.8 and 600
                    // ms left, the value is 0.8 × 0.4 = 0.32.
                    storageProgressData.value = progress * (1f - millisUntilFinished / 1000f)
                }

            }.apply {
                start()
            }
        }
    }

    fun updateStorageState(animateProgress: Boolean = true) {
        storageStateData.value = storageProvider.getCurrentStorageState(animateProgress)
    }

    override fun onCleared() {
        progressTimer?.cancel()
        super.onCleared()
    }

    private companion object {

        @Deprecated("Animation duration should be calculated depending on download manager queue", ReplaceWith(""))
        const val ANIMATION_DURATION: Long = 1000L
        @Deprecated("Animation duration should be calculated depending on download manager queue", ReplaceWith(""))
        const val COUNT_DOWN_INTERVAL: Long = 16L
    }

}
