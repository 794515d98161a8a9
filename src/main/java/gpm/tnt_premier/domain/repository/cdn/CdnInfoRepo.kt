/*
 * Declares a source that yields CDN information as one string through an Rx Single.
 */
package gpm.tnt_premier.domain.repository.cdn

import io.reactivex.Single

interface CdnInfoRepo {
    fun getInfo(): Single<String>
}
