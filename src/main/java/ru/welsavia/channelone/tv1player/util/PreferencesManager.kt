/*
 * Gives the player one process-wide place to read and write a few persisted values, each kept in
 * its own store: playback quality, a tracker user id, socdem entries under keys the caller
 * chooses, an lpdid string and the last preroll time. Every getter and setter forwards to one of
 * five PreferencesHelperImpl instances that init builds from a Context, so init has to run before
 * any other call.
 */
package ru.welsavia.channelone.tv1player.util

import android.content.Context

object PreferencesManager {

    /**
     * All five helpers are lateinit, so calling any getter or setter before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var defaultPreferencesHelper: PreferencesHelperImpl
    private lateinit var qualityPreferencesHelper: PreferencesHelperImpl
    private lateinit var trackerPreferencesHelper: PreferencesHelperImpl
    private lateinit var socdemPreferencesHelper: PreferencesHelperImpl
    private lateinit var adfoxPreferencesHelper: PreferencesHelperImpl

    /**
     * When no value is stored, the result is defaultQuality, which is the empty string if the
     * caller passes nothing.
     */
    fun getQuality(defaultQuality: String = ""): String =
        qualityPreferencesHelper.getString(QUALITY_KEY) ?: defaultQuality

    fun setQuality(quality: String) {
        qualityPreferencesHelper.putString(QUALITY_KEY, quality)
    }

    fun getSocdemData(key: String): String? {
        return socdemPreferencesHelper.getString(key)
    }

    fun setSocdemData(key: String, value: String) {
        socdemPreferencesHelper.putString(key, value)
    }

    fun getLastPrerollShowedTime(): Long = defaultPreferencesHelper.getLong(KEY_LAST_PREROLL_SHOWED_TIME)

    fun setLastPrerollShowedTime(timeInMillis: Long) {
        defaultPreferencesHelper.putLong(KEY_LAST_PREROLL_SHOWED_TIME, timeInMillis)
    }

    fun getUserId(defaultUserId: String = ""): String =
        trackerPreferencesHelper.getString(TS_KEY_USER_ID) ?: defaultUserId

    fun setUserId(userId: String) {
        trackerPreferencesHelper.putString(TS_KEY_USER_ID, userId)
    }

    fun getLpdid(): String? {
        return adfoxPreferencesHelper.getString(KEY_LPDID)
    }

    fun setLpdid(lpdid: String) {
        adfoxPreferencesHelper.putString(KEY_LPDID, lpdid)
    }

    /**
     * The default helper gets no store name, and each of the others gets its own name. Calling
     * init again replaces all five with new helpers built from the given context.
     */
    fun init(context: Context) {
        defaultPreferencesHelper = PreferencesHelperImpl(context)
        qualityPreferencesHelper = PreferencesHelperImpl(context, QUALITY_INFO)
        trackerPreferencesHelper = PreferencesHelperImpl(context, TS_SP_NAME)
        socdemPreferencesHelper = PreferencesHelperImpl(context, SOCDEM_PREFS)
        adfoxPreferencesHelper = PreferencesHelperImpl(context, ADFOX_PREFS)
    }

    /**
     * These names pick each helper's store, and the keys below are looked up inside those stores.
     */
    private const val QUALITY_INFO = "quality_info"
    private const val TS_SP_NAME = "tracker_sp_name"
    private const val SOCDEM_PREFS = "socdem_prefs"
    private const val ADFOX_PREFS = "adfox_prefs"

    private const val QUALITY_KEY = "quality"
    private const val KEY_LPDID = "lpdid"
    private const val TS_KEY_USER_ID = "ts_key_user_id"
    private const val KEY_LAST_PREROLL_SHOWED_TIME = "last_preroll_showed_time"

}
