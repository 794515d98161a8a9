/*
 * Calls getShopByTariff with both arguments null and returns its result.
 */
package valvovia

import gpm.tnt_premier.features.promocodes.domainlayer.entity.getShopByTariff

internal suspend fun shopByTariff(): Any? {
    return getShopByTariff(null, null)
}
