/*
 * Collects the details of one sport event into a single serializable value, built from either a
 * promo section item or a popular section item. Two extension functions copy the item fields
 * across in constructor order.
 */
package one.premier.features.sport.presentationlayer

import gpm.tnt_premier.objects.sport.SportPopularSection
import gpm.tnt_premier.objects.sport.SportPromoSection
import gpm.tnt_premier.objects.sport.SportSection
import gpm.tnt_premier.objects.sport.TeamIcons
import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if every property type, such as TeamIcons, is
 * serializable too.
 */
data class SportEventInitData(
    val eventId: Long,
    val teamIcons: TeamIcons,
    val title: String,
    val firstTeamName: String?,
    val secondTeamName: String?,
    val date: String,
    val dateWithTime: String? = null,
    val channelId: String,
    val background: String,
    val productId: String?,
    val needSubscription: Boolean,
    val translationState: SportSection.TranslationState,
) : Serializable

/**
 * Promo items pass date twice, so dateWithTime always equals date here.
 */
fun SportPromoSection.Item.toSportEventViewModel() = SportEventInitData(
    id,
    teamIcons,
    title,
    firstTeamName,
    secondTeamName,
    date,
    date,
    channelId,
    background,
    productId,
    needSubscription,
    translationState
)

/**
 * Popular items pass their own dateWithTime, which may be null.
 */
fun SportPopularSection.Item.toSportEventViewModel() = SportEventInitData(
    id,
    teamIcons,
    title,
    firstTeamName,
    secondTeamName,
    date,
    dateWithTime,
    channelId,
    background,
    productId,
    needSubscription,
    translationState
)
