/*
 * Converts the parsed ad response into the domain model. Only the first playlist item is read. Mid
 * and content rolls take their timing points from that item, while every roll takes its URLs and
 * limit from the ad config.
 */
package ru.valvoro.models

class SirenAdModel(val data: SirenData) {

    fun toDomainModel(): DomainAdModel {
        val ad = data.config.ad
        val playlistItem = data.playlist.items.firstOrNull()
        return DomainAdModel(
            preRoll = SirenAdModel.toBasicRollDescription(ad?.preRoll),
            pauseRoll = SirenAdModel.toBasicRollDescription(ad?.pauseRoll),
            postRoll = SirenAdModel.toBasicRollDescription(ad?.postRoll),
            prePauseRoll = SirenAdModel.toBasicRollDescription(ad?.prePauseRoll),
            midRoll = SirenAdModel.toPointedRollDescription(ad?.midRoll, playlistItem?.midrolls),
            contentRoll = SirenAdModel.toPointedRollDescription(ad?.contentRoll, playlistItem?.contentrolls)
        )
    }

    companion object {
        /**
         * Keeps only items whose URL and type are both set. Promo items stay in urls, and the
         * first one also becomes promoUrl. A missing roll or limiter means Int.MAX_VALUE.
         */
        private fun toBasicRollDescription(roll: SirenAdRoll?): BasicRollDescription {
            return BasicRollDescription(
                rollData = BasicRoll(
                    urls = roll?.items?.mapNotNull { item ->
                        item.item?.let { RollURLItem(it, item.type ?: return@mapNotNull null) }
                    } ?: emptyList(),
                    promoUrl = roll?.items?.firstOrNull { it.type == RollItemType.promo }?.item
                ),
                limit = roll?.params?.limiter ?: Int.MAX_VALUE
            )
        }

        /**
         * Builds one PointedRoll per playlist point, each with the same URLs. With no playlist
         * roll there are no rolls, even if the config has items. Points 10.0 and null yield rolls
         * at 10.0 and 0.0.
         */
        private fun toPointedRollDescription(roll: SirenAdRoll?, playlistRoll: SirenPlaylistRoll?): PointedRollDescription {
            return PointedRollDescription(
                rollData = playlistRoll?.points?.map {
                    PointedRoll(
                        urls = roll?.items?.mapNotNull { item ->
                            item.item?.let { RollURLItem(it, item.type ?: return@mapNotNull null) }
                        } ?: emptyList(),
                        promoUrl = roll?.items?.firstOrNull { it.type == RollItemType.promo }?.item,
                        point = it.point ?: 0.0,
                        placeholders = it.placeholders?.map ?: emptyMap()
                    )
                } ?: emptyList(),
                limit = roll?.params?.limiter ?: Int.MAX_VALUE
            )
        }
    }
}
