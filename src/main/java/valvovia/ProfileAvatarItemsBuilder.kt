/*
 * Fills a lazy container with avatar items: kind 0 adds them to a LazyRow through LazyListScope,
 * and any other kind adds them to a LazyHorizontalGrid through LazyGridScope. Both paths pass the
 * same items, selectedIndex and onClick into an item-content lambda and supply no keys. The
 * content lambda is wrapped with composableLambdaInstance so it can serve as the composable block
 * for each item.
 */
package valvovia

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import one.premier.handheld.presentationlayer.compose.organisms.profile.`ProfileAvatarListOrganismKt$ProfileAvatarListOrganism$lambda$4$lambda$3$lambda$2$$inlined$items$default$1`
import one.premier.handheld.presentationlayer.compose.organisms.profile.`ProfileAvatarListOrganismKt$ProfileAvatarListOrganism$lambda$4$lambda$3$lambda$2$$inlined$items$default$3`
import one.premier.handheld.presentationlayer.compose.organisms.profile.`ProfileAvatarListOrganismKt$ProfileAvatarListOrganism$lambda$4$lambda$3$lambda$2$$inlined$items$default$4`
import one.premier.handheld.presentationlayer.compose.organisms.profile.`ProfileKidsAvatarListOrganismKt$ProfileKidsAvatarListOrganism$lambda$5$lambda$3$lambda$2$$inlined$itemsIndexed$default$3`
import one.premier.handheld.presentationlayer.compose.organisms.profile.`ProfileKidsAvatarListOrganismKt$ProfileKidsAvatarListOrganism$lambda$5$lambda$3$lambda$2$$inlined$itemsIndexed$default$4`

class ProfileAvatarItemsBuilder(
    @JvmField val items: List<*>,
    @JvmField val selectedIndex: Int?,
    @JvmField val onClick: Function1<*, *>,
    @JvmField val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The receiver must be a LazyListScope; a grid scope reaching this branch would
                // fail the cast.
                val `$this$LazyRow` = p1 as LazyListScope
                val contentTypeOf =
                    `ProfileAvatarListOrganismKt$ProfileAvatarListOrganism$lambda$4$lambda$3$lambda$2$$inlined$items$default$1`.INSTANCE
                val items = this.items
                // The count is items.size, so an empty list adds nothing. With a null key each
                // item is keyed by its index, so remembered item state follows the position, not
                // the avatar.
                `$this$LazyRow`.items(
                    items.size,
                    null,
                    `ProfileAvatarListOrganismKt$ProfileAvatarListOrganism$lambda$4$lambda$3$lambda$2$$inlined$items$default$3`(
                        contentTypeOf,
                        items
                    ),
                    composableLambdaInstance(
                        802480018,
                        true,
                        `ProfileAvatarListOrganismKt$ProfileAvatarListOrganism$lambda$4$lambda$3$lambda$2$$inlined$items$default$4`(
                            items,
                            selectedIndex,
                            onClick
                        )
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
            }

            else -> {
                // Differs from the row path by an extra null for the span argument, which leaves
                // spans at their default, and by a content-type lambda built from items alone.
                val `$this$LazyHorizontalGrid` = p1 as LazyGridScope
                val items = this.items
                `$this$LazyHorizontalGrid`.items(
                    items.size,
                    null,
                    null,
                    `ProfileKidsAvatarListOrganismKt$ProfileKidsAvatarListOrganism$lambda$5$lambda$3$lambda$2$$inlined$itemsIndexed$default$3`(
                        items
                    ),
                    composableLambdaInstance(
                        -1942245546,
                        true,
                        `ProfileKidsAvatarListOrganismKt$ProfileKidsAvatarListOrganism$lambda$5$lambda$3$lambda$2$$inlined$itemsIndexed$default$4`(
                            items,
                            selectedIndex,
                            onClick
                        )
                    ) as @Composable LazyGridItemScope.(Int) -> Unit
                )
            }
        }
    }
}
