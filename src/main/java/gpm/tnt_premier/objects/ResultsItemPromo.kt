/*
 * Maps a promo card from a Gson-parsed feed response and derives display values and a navigation
 * target from its raw fields. The target is resolved as additionalTarget, falling back to target.
 * That resolved value is checked against TARGET_PATTERNS by isValidTarget. parseTargetId passes
 * the same value to parseTarget and returns NO_TARGET_ID when nothing can be extracted.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.feed.CardLabel
import gpm.tnt_premier.objects.feed.ObjectTypeCardgroup
import gpm.tnt_premier.objects.feed.Pictures

data class ResultsItemPromo(
    @SerializedName("title") val title: String? = null,                                 //заголовок
    @SerializedName("description") val description: String? = null,                     //описание
    @SerializedName("actionsTitle") val actionsTitle: String? = null,
    @SerializedName("picture") val picture: String? = null,                             //ссылка на изображение
    @SerializedName("additional_target") val additionalTarget: String? = null,          //куда переходить по клику, если есть
    @SerializedName("target") val target: String? = null,
    @SerializedName("tv_id") val tvId: Int? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("labels") val labels: List<String>? = null,                         //лейблы
    @SerializedName("labels_promo") val labelsPromo: List<CardLabel>? = null,           //лейблы в виде обьектов
    @SerializedName("age_restriction") val ageRestriction: String? = null,
    @SerializedName("rating") val rating: Rating? = null,
    @SerializedName("type") val type: ObjectTypeCardgroup? = null,

    @SerializedName("trailer_id") val trailerId: String? = null,
    @SerializedName("tv_description") val tvDescription: String? = null,
    @SerializedName("short_description") val shortDescription: String? = null,
    @SerializedName("pictures") val pictures: Pictures? = null,
    @SerializedName("year_start") val yearStart: String? = null,
    @SerializedName("year_end") val yearEnd: String? = null,
    @SerializedName("genres") val genres: List<FilmGenre>? = null,
    @SerializedName("countries") val countries: List<FilmCountry>? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("seasons_count") val seasonsCount: Int? = null,
    @SerializedName("response_model_tag") val responseModelTag: String? = null,
    @SerializedName("onboarding_id") val onboardingId: Int? = null,
    @SerializedName("onboarding_name") val onboardingName: String? = null,

    //кампании
    @SerializedName("campaign_id") val campaignId: Int? = null,
    @SerializedName("campaign_name") val campaignName: String? = null,
    @SerializedName("campaign_activate_date") val campaignActivateDate: String? = null,
    @SerializedName("campaign_inactivate_date") val campaignInactivateDate: String? = null,
    @SerializedName("campaign_marks") val itemPromoCampaignMarks: List<String>? = null,
) {

    // Joins the marks with "|", e.g. ["a","b"] gives "a|b"; null when the list is absent, "" when
    // it is empty.
    val campaignMarks get() = itemPromoCampaignMarks?.joinToString(separator = "|")

    // Returns the first object label whose type equals the argument; null when labelsPromo is null
    // or nothing matches.
    fun findLabel(type: String): CardLabel? {
        return labelsPromo?.firstOrNull { it.type == type }
    }

    val logoLabel get() = findLabel("logo")

    val monetizationLabel get() = findLabel("monetization")

    // Looks up the label whose type key is "temporal".
    val temporaryLabel get() = findLabel("temporal")

    /**второй лейбл, если есть*/
    val _price get() = labels?.getOrNull(1)

    // Empty string when labels is null or has fewer than two entries.
    val price get() = _price ?: ""

    // A non-null additionalTarget wins even when blank, which makes isValidTarget false.
    val promoTarget get() = additionalTarget ?: target

    // A card counts as a target banner whenever onboardingId is present, regardless of its value.
    val isTargetBanner get() = onboardingId != null

    // matchesAt(…, 0) anchors each pattern at the start, so "/show/1" matches the first pattern
    // but "x/show/1" matches none.
    val isValidTarget get() = !promoTarget.isNullOrBlank()
            && TARGET_PATTERNS.any { it.matchesAt(promoTarget!!, 0) }

    /**
     * Извлекает ID из target. Для ссылок premier.one берется сегмент после "show/",
     * иначе - последний сегмент пути (без обрамляющих /)
     *
     * @param target - строка, из которой извлекается ID ресурса
     * @return ID или null, если target == null
     */
    fun parseTarget(target: String?): String? {
        if (target == null) return null
        // Unlike isValidTarget, this searches anywhere in the string and skips the bare-path
        // pattern, so only premier.one-style targets take this branch.
        return if (TARGET_PATTERNS.firstOrNull { matches -> matches.containsMatchIn(target) && matches.pattern != "/[a-z][a-z0-9+\\-.]" } != null) {
            //страниц, с которых следует взять id
            val idDelimiter = "show/"
            val idRaw = target.substringAfter(idDelimiter)
            // на выходе будет строка в виде id/, убираем хвост
            idRaw.substringBefore("/")
        } else {
            // штатный путь
            val trim = target.removeSurrounding(delimiter = "/")
            // e.g. "/movies/42/" is trimmed to "movies/42"; lastIndexOf('/') is 6, so the result
            // is "42". Without any '/', lastIndexOf is -1 and the whole string is kept.
            trim.substring(startIndex = trim.lastIndexOf('/') + 1)
        }
    }

    // Never returns null, so callers can use the result directly as an identifier.
    fun parseTargetId(): String = parseTarget(promoTarget) ?: NO_TARGET_ID

    // The patterns are shared by isValidTarget (match required at the start) and parseTarget
    // (match anywhere).
    companion object {

        /**
         * значение, если ID из target не получен
         * */
        const val NO_TARGET_ID = "NO_TARGET_ID"

        /**
         * возможные форматы target
         * */
        val TARGET_PATTERNS = arrayOf(
            Regex("/[a-z][a-z0-9+\\-.]"),
            Regex("premier.one/[a-z][a-z0-9+\\-.]"),
            Regex("https://premier.one/[a-z][a-z0-9+\\-.]"),
            Regex("one.premier://premier.one/[a-z][a-z0-9+\\-.]")
        )
    }
}
