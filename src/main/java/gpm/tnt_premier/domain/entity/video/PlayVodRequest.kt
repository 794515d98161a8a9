/*
 * Request body sent as JSON through Gson, with each key set by its b annotation.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName as b

/**
 * Callers pass only vodId and mediaUrl; checkLock, isReturnProduct and isHttps fall back to their
 * defaults.
 */
data class PlayVodRequest(
    @b("VODID") val vodId: String,
    @b("mediaID") val mediaUrl: String,
    @b("checkLock") val checkLock: CheckLock = CheckLock(),
    @b("isReturnProduct") val isReturnProduct: String = "1",
    @b("isHTTPS") val isHttps: String = "1"
)
