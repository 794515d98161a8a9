/*
 * Single-based loaders for card groups, tags and promo groups. Each kind pairs a first-page call,
 * which takes an allowCache flag, with a Next call that follows a nextPageUrl. Card feed sources
 * instead load from an explicit URL or a next-page URL. Every call takes a ResourceParam and emits
 * one result or an error.
 */
package gpm.tnt_premier.legacy

import gpm.tnt_premier.objects.Promogroup
import gpm.tnt_premier.objects.Tags
import gpm.tnt_premier.objects.feed.Cardgroup
import gpm.tnt_premier.params.ResourceParam

import io.reactivex.Single

@Deprecated("Надо будет удалить. Сейчас, к сожалению, из-за rx, этот объект связан с Presenter:(")
interface ILegacyCardGroupInteractor {

    fun getCardgroup(param: ResourceParam, allowCache: Boolean): Single<Cardgroup>

    fun getCardgroupNext(param: ResourceParam, nextPageUrl: String): Single<Cardgroup>

    fun getTags(param: ResourceParam, allowCache: Boolean): Single<Tags>

    fun getTagsNext(param: ResourceParam, nextPageUrl: String): Single<Tags>

    fun getPromo(param: ResourceParam, allowCache: Boolean): Single<Promogroup>

    fun getPromoNext(param: ResourceParam, nextPageUrl: String): Single<Promogroup>

    fun getCardfeedsourceNext(param: ResourceParam, nextPageUrl: String): Single<Cardgroup>

    fun getCardfeedsourceByURL(param: ResourceParam, url: String, allowCache: Boolean): Single<Cardgroup>

}
