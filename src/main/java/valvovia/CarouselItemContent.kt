/*
 * Renders one carousel page inside a pager. It remembers per-item draw state, wraps that state in
 * a carousel item modifier, emits a top-start aligned layout node and runs the caller's content
 * inside that node. The draw info object is shared by the item scope, the clip shape and the
 * modifier, so all three work from the same object. Remembered values are read from the composer
 * by position, so the sequence of rememberedValue calls must stay identical between compositions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.carousel.CarouselItemDrawInfoImpl
import androidx.compose.material3.carousel.CarouselItemScope
import androidx.compose.material3.carousel.CarouselItemScopeImpl
import androidx.compose.material3.carousel.`CarouselKt$Carousel$4$clipShape$1$1`
import androidx.compose.material3.carousel.CarouselPageSize
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.carousel.Strategy
import androidx.compose.material3.carousel.carouselItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode

class CarouselItemContent(
    @JvmField val carouselState: CarouselState,
    @JvmField val pageSize: CarouselPageSize,
    @JvmField val content: Function4<CarouselItemScope, Int, Composer, Int, Unit>
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(parentScope: PagerScope, index: Int, composer: Composer, parameterValue: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1042567175,
                parameterValue,
                -1,
                "androidx.compose.material3.carousel.Carousel.<anonymous> (Carousel.kt:445)"
            )
        }
        // The first read in this slot creates the draw info. Later compositions get the same
        // object back, which is why the cast is unconditional.
        val itemDrawInfo: CarouselItemDrawInfoImpl = composer.rememberedValue().let { rememberedValue ->
            if (rememberedValue == Composer.Empty) {
                CarouselItemDrawInfoImpl().also { composer.updateRememberedValue(it) }
            } else rememberedValue
        } as CarouselItemDrawInfoImpl
        val scopeInstance: CarouselItemScopeImpl = composer.rememberedValue()
            .let { rememberedValue ->
                if (rememberedValue == Composer.Empty) {
                    CarouselItemScopeImpl(itemDrawInfo).also { composer.updateRememberedValue(it) }
                } else rememberedValue
            } as CarouselItemScopeImpl
        // The clip shape is created once over the shared draw info and reused on every
        // recomposition.
        val clip: `CarouselKt$Carousel$4$clipShape$1$1` = composer.rememberedValue()
            .let { rememberedValue ->
                if (rememberedValue == Composer.Empty) {
                    `CarouselKt$Carousel$4$clipShape$1$1`(itemDrawInfo).also { composer.updateRememberedValue(it) }
                } else rememberedValue
            } as `CarouselKt$Carousel$4$clipShape$1$1`
        @Suppress("UNCHECKED_CAST")
        val bannerModifier: Modifier = Modifier.carouselItem(
            index,
            carouselState,
            composer.changed(pageSize).let { changedInstance ->
                composer.rememberedValue()
                    .let { rememberedValue ->
                        if (changedInstance || rememberedValue == Composer.Empty) {
                            // The page size callback is rebuilt when composer.changed reports a
                            // new pageSize; otherwise the remembered one is reused. The result is
                            // cast to a Strategy supplier for carouselItem.
                            PageSizeCallback(pageSize, 1).also { composer.updateRememberedValue(it) }
                        } else rememberedValue
                    }
            } as () -> Strategy,
            itemDrawInfo,
            clip
        )
        // Top-start aligned box around the item, with its node emission inlined
        val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materializeModifier(bannerModifier)
        val constructor = ComposeUiNode.Constructor
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        // On first composition a fresh node is created; on recomposition the node already in the
        // slot table is reused.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setCompositeKeyHash = ComposeNodeUpdates.setMeasurePolicy(
            ComposeUiNode.Companion,
            composer,
            measurePolicy,
            composer,
            localMap
        )
        // The key hash is written on insertion, or when the value stored in the slot differs from
        // the current hash; otherwise the write is skipped.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            ComposeNodeUpdates.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        val itemIndex = ComposeNodeModifiers.setModifier(ComposeUiNode.Companion, composer, materializedModifier, index)
        // 0x70 keeps only bits 4 to 6 of the caller's change flags, the group for the second
        // parameter, the index. For example, 0x7E and 0x70 gives 0x70, so the flags for the scope
        // parameter are dropped.
        content.invoke(
            scopeInstance,
            itemIndex,
            composer,
            0x70 and parameterValue
        )
        // Closes the node opened by startReusableNode; the trace end below is likewise emitted
        // only when tracing was active.
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
