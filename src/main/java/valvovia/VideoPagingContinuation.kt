/*
 * Suspends on getVideoResultItemsByKey with null and 0, returning the result untyped.
 */
package valvovia

import gpm.tnt_premier.features.video.businesslayer.sources.BaseVideoPagingSource

class VideoPagingContinuation(
    val source: BaseVideoPagingSource,
) {
    suspend operator fun invoke(): Any? = source.getVideoResultItemsByKey(null, 0)
}
