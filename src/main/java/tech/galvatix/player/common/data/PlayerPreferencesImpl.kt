/*
 * Keeps the player's settings (device id, active caption, caption background flag, fullscreen
 * delay flag and download folder) in a private SharedPreferences file, with an in-memory copy of
 * each value. Getters return the cached value if present; otherwise they read the file once and
 * cache the result. Setters update the cache at once and commit to disk on a background coroutine,
 * so a read right after a set comes from memory. Instances are made only through newInstance.
 */
package tech.galvatix.player.common.data

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import tech.galvatix.player.common.domain.PlayerPreferences
import tech.galvatix.player.components.captions.Caption
import tech.galvatix.player.downloader.getDefaultDownloadFolder

/**
 * Stores persistent for various player and player containers
 */
@SuppressLint("ApplySharedPref")
internal class PlayerPreferencesImpl private constructor(
    private val context: Context
) : PlayerPreferences {

    /**
     * Parallelism of one runs the commits one at a time in launch order, so the latest set call is
     * the value left on disk. SupervisorJob keeps one failed write from cancelling later writes.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO.limitedParallelism(1) + SupervisorJob())

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PLAYER_PREFERENCES_NAME, Context.MODE_PRIVATE)

    // In-memory copies of the stored values, filled on first read
    private var cachedDeviceId: String? = null
    private var cachedActiveCaption: Caption? = null
    private var cachedIsCaptionBackgroundEnable: Boolean? = null
    private var cachedHasBigFullscreenDelay: Boolean? = null
    private var cachedDownloadFolder: File? = null

    /**
     * Only a non-null stored id is cached, so a missing id is looked up in the file again on each
     * call.
     */
    override fun getDeviceId(): String? = cachedDeviceId
        ?: preferences.getString(DEVICE_ID, null)
            ?.also { cachedDeviceId = it }

    override fun setDeviceId(value: String?) {
        // The write runs after this method returns, but the cache line below makes the new value
        // visible to getters immediately.
        ioScope.launch {
            preferences.edit()
                .putString(DEVICE_ID, value)
                .commit()
        }
        cachedDeviceId = value
    }

    /**
     * Only the caption title is stored, and a Caption is rebuilt from it. A missing title caches
     * null, which the elvis operator treats as empty, so the next call reads the file again.
     */
    override fun getActiveCaption(): Caption? = cachedActiveCaption ?: preferences
        .getString(ACTIVE_CAPTION_TITLE, null)
        ?.run(::Caption)
        .also { cachedActiveCaption = it }

    override fun setActiveCaption(value: Caption?) {
        ioScope.launch {
            preferences.edit()
                .putString(ACTIVE_CAPTION_TITLE, value?.title)
                .commit()
        }
        cachedActiveCaption = value
    }

    /**
     * The default false is cached when the key is absent, so later calls skip the file.
     */
    override fun isCaptionBackgroundEnable(): Boolean = cachedIsCaptionBackgroundEnable
        ?: preferences.getBoolean(IS_CAPTION_BACKGROUND_ENABLED, false)
            .also { cachedIsCaptionBackgroundEnable = it }

    override fun setCaptionBackgroundEnable(value: Boolean) {
        ioScope.launch {
            preferences.edit()
                .putBoolean(IS_CAPTION_BACKGROUND_ENABLED, value)
                .commit()
        }
        cachedIsCaptionBackgroundEnable = value
    }

    override fun getHasBigFullscreenDelay(): Boolean = cachedHasBigFullscreenDelay
        ?: preferences.getBoolean(HAS_BIG_FULLSCREEN_DELAY, false)
            .also { cachedHasBigFullscreenDelay = it }

    override fun setHasBigFullscreenDelay(value: Boolean) {
        ioScope.launch {
            preferences.edit()
                .putBoolean(HAS_BIG_FULLSCREEN_DELAY, value)
                .commit()
        }
        cachedHasBigFullscreenDelay = value
    }

    /**
     * With no saved path, the context default folder is cached but not written to preferences.
     */
    override fun getDownloadFolder(): File {
        cachedDownloadFolder?.let { return it }
        val folderDir = preferences.getString(DOWNLOAD_FOLDER, null)
        return (if (folderDir == null) {
            context.getDefaultDownloadFolder()
        } else {
            folderDir.run(::File)
        }).also { cachedDownloadFolder = it }
    }

    /**
     * The absolute path is stored so that getDownloadFolder can rebuild the same File from the
     * string.
     */
    override fun setDownloadFolder(value: File) {
        ioScope.launch {
            preferences.edit()
                .putString(DOWNLOAD_FOLDER, value.absolutePath)
                .commit()
        }
        cachedDownloadFolder = value
    }

    /**
     * These keys name the stored entries, so renaming one loses the value already saved under it.
     */
    companion object {
        private const val PLAYER_PREFERENCES_NAME = "UMA_PLAYER_PREFERENCES"
        private const val DEVICE_ID = "DEVICE_ID"
        private const val ACTIVE_CAPTION_TITLE = "ACTIVE_CAPTION_TITLE"
        private const val IS_CAPTION_BACKGROUND_ENABLED = "IS_CAPTION_BACKGROUND_ENABLED"
        private const val HAS_BIG_FULLSCREEN_DELAY = "HAS_BIG_FULLSCREEN_DELAY"
        private const val DOWNLOAD_FOLDER = "DOWNLOAD_FOLDER"

        fun newInstance(context: Context): PlayerPreferences = PlayerPreferencesImpl(context)
    }
}
