/*
 * Loads promo groups by object id, with optional style, name and quantity, or by URL. It keeps an
 * id-keyed cache that supports reads with an optional expiration time, writes, and updates made by
 * applying a function.
 */
package gpm.tnt_premier.domain.repository.gpmUma

import gpm.tnt_premier.objects.Promogroup

import io.reactivex.Completable
import io.reactivex.Single

interface PromoRepo {

    fun getPromo(
        objectId: String,
        style: String?,
        name: String?,
        quantity: Int?
    ): Single<Promogroup>

    fun getPromoByUrl(url: String): Single<Promogroup>

    fun getPromoFromCache(id: String, expirationTimeMs: Long? = null): Single<Promogroup>

    fun putPromoToCache(id: String, promo: Promogroup): Completable

    fun updatePromoInCache(id: String, update: (Promogroup) -> Promogroup): Completable
}
