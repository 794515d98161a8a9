/*
 * Deprecated contract that asynchronously supplies a map of string headers for playback.
 */
package gpm.tnt_premier.legacy

import io.reactivex.Single

@Deprecated("Старая реализация")
interface IPlaybackHeadersInteractor {
    fun getHeaders(): Single<Map<String, String>>
}
