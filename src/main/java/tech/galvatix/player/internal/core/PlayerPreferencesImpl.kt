/*
 * Stores player settings in a private SharedPreferences file and keeps an in-memory copy of each
 * value. A getter returns the cached value, or reads the stored one and caches it. A setter
 * updates the cache at once and queues a synchronous commit on a one-thread IO coroutine, so the
 * caller is never blocked and writes reach storage in the order they were set. Instances come only
 * from newInstance.
 */
package tech.galvatix.player.internal.core

import android.annotation.SuppressLint
import android.content.Context

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import tech.galvatix.player.internal.feature.caption.Caption
import tech.galvatix.player.internal.feature.downloading.getDefaultDownloadFolder

@SuppressLint("ApplySharedPref")
internal class PlayerPreferencesImpl private constructor(private val appContext: Context) : PlayerPreferences {
    /**
     * Parallelism 1 runs commits one at a time in launch order, so an earlier value cannot land
     * after a later one. SupervisorJob keeps one failed commit from cancelling the ones queued
     * after it.
     */
    private val coroutineScope =
        CoroutineScope(Dispatchers.IO.limitedParallelism(1) + SupervisorJob())
    private val sharedPreferences = appContext.applicationContext.getSharedPreferences("UMA_PLAYER_PREFERENCES", Context.MODE_PRIVATE)
    /**
     * Each cache is filled on first read, and every set stores the new value in it, so reads see
     * the value before the background commit has run.
     */
    private var cachedDeviceId: String? = null
    private var cachedDownloadFolder: File? = null
    private var cachedActiveCaption: Caption? = null
    private var cachedHasBigFullscreenDelay: Boolean? = null
    private var cachedCaptionBackgroundEnable: Boolean? = null

    override var deviceId: String?
        get() = cachedDeviceId ?: sharedPreferences.getString("DEVICE_ID", null)?.also { cachedDeviceId = it }
        set(value) {
            coroutineScope.launch {
                sharedPreferences.edit().putString("DEVICE_ID", value).commit()
            }
            cachedDeviceId = value
        }

    /**
     * Either the stored path or the default folder is cached. The default is not written to
     * storage until a value is set.
     */
    override var downloadFolder: File
        get() = cachedDownloadFolder ?: (sharedPreferences.getString("DOWNLOAD_FOLDER", null)?.let(::File)
            ?: appContext.getDefaultDownloadFolder())
        .also { cachedDownloadFolder = it }
        set(value) {
            coroutineScope.launch {
                sharedPreferences.edit().putString("DOWNLOAD_FOLDER", value.absolutePath).commit()
            }
            cachedDownloadFolder = value
        }

    /**
     * Only the title is stored, and a read rebuilds the Caption from the title alone. When no
     * title is stored the null result is not cached, so each read goes back to storage.
     */
    override var activeCaption: Caption?
        get() = cachedActiveCaption ?: sharedPreferences.getString("ACTIVE_CAPTION_TITLE", null)?.let(::Caption)
        .also { cachedActiveCaption = it }
        set(value) {
            coroutineScope.launch { sharedPreferences.edit().putString("ACTIVE_CAPTION_TITLE", value?.title).commit() }
            cachedActiveCaption = value
        }

    /**
     * The cache is a Boolean? so that a stored or default false is cached too, and a missing key
     * reads as false.
     */
    override var hasBigFullscreenDelay: Boolean
        get() = cachedHasBigFullscreenDelay ?: sharedPreferences.getBoolean("HAS_BIG_FULLSCREEN_DELAY", false)
        .also { cachedHasBigFullscreenDelay = it }
        set(value) {
            coroutineScope.launch { sharedPreferences.edit().putBoolean("HAS_BIG_FULLSCREEN_DELAY", value).commit() }
            cachedHasBigFullscreenDelay = value
        }

    override var isCaptionBackgroundEnable: Boolean
        get() = cachedCaptionBackgroundEnable ?: sharedPreferences.getBoolean("IS_CAPTION_BACKGROUND_ENABLED", false)
        .also { cachedCaptionBackgroundEnable = it }
        set(value) {
            coroutineScope.launch { sharedPreferences.edit().putBoolean("IS_CAPTION_BACKGROUND_ENABLED", value).commit() }
            cachedCaptionBackgroundEnable = value
        }

    companion object {
        /**
         * Each call creates a separate instance with its own caches, so one instance does not see
         * values set through another until they are committed and that instance has not yet cached
         * its own.
         */
        fun newInstance(context: Context): PlayerPreferences {
            return PlayerPreferencesImpl(context)
        }
    }
}
