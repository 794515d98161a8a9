package ru.valvoro.models

/**
 * Enum контейнера для vpaid
 */
enum class VPaidViewMode(val value: String) {
    /**
     * Each value string is the lowercase form of its constant name.
     */
    NORMAL("normal"),
    THUMBNAIL("thumbnail"),
    FULLSCREEN("fullscreen");
}
