/*
 * Exposes two values: the storage state, read from DownloadStorageProvider on demand, and a
 * progress value animated by a CountDownTimer. The state stays Unknown until updateStorageState is
 * called. The timer is cancelled when the ViewModel is cleared, so it cannot write progress
 * afterwards.
 */
package gpm.tnt_premier.features.download.presentationlayer.models

import android.os.CountDownTimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import gpm.tnt_premier.features.download.businesslayer.providers.DownloadStorageProvider

import javax.inject.Inject

import toothpick.Toothpick

class StorageViewModel : ViewModel() {

    @Inject
    lateinit var storageProvider: DownloadStorageProvider

    private val storageState = MutableLiveData<StorageState>(StorageState.Unknown)
    fun storageState(): LiveData<StorageState> = storageState

    private val storageProgress = MutableLiveData(0f)
    fun storageProgress(): LiveData<Float> = storageProgress
    private var countDownTimer: CountDownTimer? = null


    companion object {}

    init {
        inject()
    }

    private fun inject() {
        val parentScope = Toothpick.openScope("app scope")
        Toothpick.inject(this, parentScope)
    }

    override fun onCleared() {
        countDownTimer?.cancel()
        super.onCleared()
    }


    fun updateStorageState() {
        storageState.value = storageProvider.getCurrentStorageState()
    }

    // Animates the progress from 0 to the given percentage over one second
    fun updateStorageProgress(percentage: Float) {
        // Cancelling the previous timer keeps two animations from writing progress at the same
        // time.
        countDownTimer?.cancel()
        countDownTimer = object :
            CountDownTimer(1000L, 16L) {

            override fun onTick(millisUntilFinished: Long) {
                // With percentage 50 and 750 ms left, this gives 50 * 0.25 = 12.5. The value rises
                // toward 50 about every 16 ms.
                storageProgress.value =
                    percentage * (1 - (millisUntilFinished / 1000f))
            }

            override fun onFinish() {
                // Ticks may stop short of the end, so the exact target is set here.
                storageProgress.value = percentage
            }
        }
            .apply { start() }
    }

}
