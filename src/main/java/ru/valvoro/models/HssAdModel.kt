package ru.valvoro.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because the JSON may omit any section; the conversion treats each null
 * as empty.
 */
class HssAdModel (
    @SerializedName("adfox_params")
    var adFoxParams: AdfoxParams?,
    var midrolls: Midrolls?,
    var advertisement: Advertisement?,
    var points: String?,
    @SerializedName("adv_points")
    var advPoints: List<AdvPoint>?,
) {
        /**
         * A null roll gives no URLs, a null promo and the default Int.MAX_VALUE limit.
         */
        private fun buildBasicRollDescription(roll: Roll?) : BasicRollDescription {
                val urls: List<RollURLItem> = roll?.urls ?: emptyList()
                val promo: String? = roll?.promo
                val basicRoll = BasicRoll(urls, promo)
                return BasicRollDescription(rollData = basicRoll)
        }
        /**
         * Builds one PointedRoll per AdvPoint of the given type. Each one shares the roll's URLs
         * and promo but keeps its own point and placeholders. For example, three adv points of
         * which two are midrolls give two midroll PointedRolls. Null advPoints gives an empty list
         * even when the roll has URLs.
         */
        private fun buildPointedRollDescription(roll: Roll?, type: RollType, limit: Int) : PointedRollDescription {
                val urls: List<RollURLItem> = roll?.urls ?: emptyList()
                val promo: String? = roll?.promo
                // The filter keeps advPoints order, and two points at the same position stay as
                // separate rolls.
                val pointedRolls: List<PointedRoll> = advPoints?.filter {
                    it.type == type
                }?.map { pointedRoll ->
                        PointedRoll(
                                urls = urls,
                                promoUrl = promo,
                                point = pointedRoll.point,
                                placeholders = pointedRoll.placeholders?.map
                                        ?: emptyMap()
                        )
                } ?: emptyList<PointedRoll>()

                return PointedRollDescription(
                        rollData = pointedRolls,
                        limit = limit
                )

        }


        fun toDomainModel() : DomainAdModel {
                val preRoll = buildBasicRollDescription(this.advertisement?.preRoll)
                val pauseRoll = buildBasicRollDescription(this.advertisement?.pauseRoll)
                val postRoll = buildBasicRollDescription(this.advertisement?.postRoll)
                val prePauseRoll = buildBasicRollDescription(this.advertisement?.prePauseRoll)

                // A missing midrolls section, or a null maxMidrolls, means no cap.
                val midRollsLimit = this.midrolls?.maxMidrolls ?: Int.MAX_VALUE
                val midRoll =
                        buildPointedRollDescription(this.advertisement?.midRoll, RollType.midroll, midRollsLimit)

                // Content rolls are never capped.
                val contentRoll =
                        buildPointedRollDescription(this.advertisement?.contentRoll, RollType.contentroll, Int.MAX_VALUE)
                // Arguments are positional, and the four basic rolls share one type, so a swapped
                // order would still compile.
                return DomainAdModel(preRoll, pauseRoll, postRoll, prePauseRoll, midRoll, contentRoll)
        }
}
