package ru.welsavia.channelone.tv1player.util

/**
 * Key-value storage of the SDK's small settings. A missing key reads as 0 (or null for strings).
 */
interface PreferencesHelper {
    fun getInt(key: String): Int
    fun getLong(key: String): Long
    fun getString(key: String): String?
    fun putInt(key: String, value: Int)
    fun putLong(key: String, value: Long)
    fun putString(key: String, value: String?)
}
