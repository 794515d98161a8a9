/*
 * Packs five different two-argument calls into one Kotlin function reference, chosen by kind and
 * made on the bound receiver. The secondary constructor fills the reflection metadata from kind.
 * invoke casts the receiver and both arguments to the types that kind expects, so a receiver or
 * argument of another type fails with ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import gpm.tnt_premier.features.feed.presentationlayer.models.WatchAllViewModel
import gpm.tnt_premier.objects.feed.CardgroupInfo
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeCheckerImpl
import kotlin.reflect.jvm.internal.impl.types.checker.TypeIntersector

import one.premier.features.showcases.core.presentationlayer.sections.viewprogresscards.ViewProgressCardsController
import one.premier.handheld.presentationlayer.compose.molecules.catalog.IListener

class FunctionRefAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    /**
     * Arity is fixed at 2 and flags at 0; kind 4 records WatchAllViewModel.handleInfo with its JVM
     * signature, and every other kind records IListener.onCardItemClick.
     */
    constructor(boundReceiver: Any?, kind: Int) : this(
        2,
        boundReceiver,
        if (kind == 4) WatchAllViewModel::class.java else IListener::class.java,
        if (kind == 4) "handleInfo" else "onCardItemClick",
        if (kind == 4) {
            "handleInfo(Lgpm/tnt_premier/objects/feed/CardgroupInfo;Ljava/lang/Throwable;)V"
        } else {
            "onCardItemClick(Lgpm/tnt_premier/objects/feed/ResultsItemCardgroup;I)V"
        },
        0,
        kind,
    )

    /**
     * receiver is the bound receiver given to the constructor; only kinds 0 and 1 return a
     * computed Boolean, the rest return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            0 -> (receiver as TypeIntersector).isStrictSupertype(p1 as KotlinType, p2 as KotlinType)
            1 -> (receiver as NewKotlinTypeCheckerImpl).equalTypes(p1 as KotlinType, p2 as KotlinType)
            2 -> {
                (receiver as ViewProgressCardsController).hideContinueWatchingItem(p1 as ResultsItemCardgroup, p2 as Boolean)
                Unit
            }
            // p2 may be any Number; toInt drops the fraction, so 2.9 becomes 2.
            3 -> {
                (receiver as IListener).onCardItemClick(p1 as ResultsItemCardgroup, (p2 as Number).toInt())
                Unit
            }
            else -> {
                (receiver as WatchAllViewModel).handleInfo(p1 as CardgroupInfo?, p2 as Throwable?)
                // Reached for kind 4 and every value outside 0 to 3; both casts are to nullable
                // types, so null arguments pass through.
                Unit
            }
        }
}
