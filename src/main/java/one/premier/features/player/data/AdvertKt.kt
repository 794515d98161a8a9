/*
 * Converts the DTO into the Advert model that the ad SDK reads.
 */
@file:JvmName("AdvertKt")

package one.premier.features.player.data

import gpm.tnt_premier.objects.uma.AdvertDto

/**
 * A null start becomes 0F; until_end is always null.
 */
fun AdvertDto.toRenritecAdvert(): Advert = Advert(
    name = name,
    adtimeout = adtimeout,
    xmltimeout = xmltimeout,
    start = start ?: 0F,
    url_template = urlTemplate,
    count = count,
    delay = delay,
    until_end = null,
)
