package one.premier.feature.renritec.analytics.api.entity

/**
 * Kind of a playback error reported to analytics; sent by its name.
 */
enum class RedashErrorType {
    NETWORK,
    CONTENT,
    DECODING,
    DOWNLOAD,
    UNKNOWN,
}
