/*
 * Fills a keyline list from an item arrangement, bracketed by a leading and a trailing anchor
 * keyline.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.material3.carousel.Arrangement
import androidx.compose.material3.carousel.KeylineListScope

/**
 * Adds the keylines of [arrangement] between two anchor keylines. Mode 0 lists large, medium and small
 * items in that order; any other mode puts the large items between halves of the small and medium ones.
 */
internal class CarouselKeylineBuilder(
    @JvmField val leadingSize: Float,
    @JvmField val arrangement: Arrangement,
    @JvmField val trailingSize: Float,
    @JvmField val mode: Int
) : Function1<KeylineListScope, Unit> {
    override fun invoke(builder: KeylineListScope) {
        when (mode) {
            0 -> {
                // The first and last add calls pass true, which marks the two outer keylines as
                // anchors around the item keylines.
                builder.add(leadingSize, true)
                repeat(arrangement.largeCount) { index ->
                    builder.add(arrangement.largeSize)
                }
                repeat(arrangement.mediumCount) { index ->
                    builder.add(arrangement.mediumSize)
                }
                repeat(arrangement.smallCount) { index ->
                    builder.add(arrangement.smallSize)
                }
                builder.add(trailingSize, true)
            }
            else -> {
                builder.add(leadingSize, true)
                // Small and medium counts are halved with integer division on each side, so an odd
                // count loses one item. A smallCount of 3 gives one small keyline per side, two in
                // all, and a mediumCount of 1 gives none.
                repeat(arrangement.smallCount / 2) { index ->
                    builder.add(arrangement.smallSize)
                }
                repeat(arrangement.mediumCount / 2) { index ->
                    builder.add(arrangement.mediumSize)
                }
                // The large items are not halved, so all of them sit together in the centre.
                repeat(arrangement.largeCount) { index ->
                    builder.add(arrangement.largeSize)
                }
                repeat(arrangement.mediumCount / 2) { index ->
                    builder.add(arrangement.mediumSize)
                }
                repeat(arrangement.smallCount / 2) { index ->
                    builder.add(arrangement.smallSize)
                }
                builder.add(trailingSize, true)
            }
        }
    }

}
