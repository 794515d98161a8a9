/*
 * Advert item predicate: kind 0 keeps items starting after time, and other kinds keep items that
 * are still inside their untilEnd window at time.
 */
package valvovia

import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms
import ru.renritec.adsdk.sdk.internal.core.advertitem.internal.parser.model.InternalUnzippedAdvertItem

internal class AdvertItemFilter(
    private val time: Ms,
    private val kind: Int
) : (InternalUnzippedAdvertItem) -> Boolean {
    override fun invoke(advertItem: InternalUnzippedAdvertItem): Boolean {
        // For other kinds, time 5000, start 3000 and untilEnd 2500 give 2000 < 2500, so the item
        // is kept; a null untilEnd rejects it.
        return when (kind) {
        0 -> advertItem.absoluteStart.value > this.time.value
        else -> advertItem.untilEnd?.let { this.time.value - advertItem.absoluteStart.value < it.value } ?: false
        }
    }
}
