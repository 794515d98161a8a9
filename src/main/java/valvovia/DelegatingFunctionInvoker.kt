/*
 * One callable object stands in for many different one-argument method references, with the
 * integer kind choosing which receiver type and which method invoke calls. It extends
 * FunctionReferenceImpl, so it also carries the owner class, method name and JVM signature handed
 * to its superclass; Kotlin uses these to describe the reference and to compare references, but
 * invoke never reads them. Each constructor fixes kind once, and every later invoke call
 * dispatches on it. The receiver and the argument are cast to the types the chosen kind expects,
 * so a wrong pairing fails with ClassCastException at call time.
 */
package valvovia

import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.invalidateSemantics
import androidx.media3.common.AdPlaybackState

import gpm.tnt_premier.handheld.presentationlayer.fragments.deeplinkshelpers.AbstractBindingProfileScreenFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.deeplinkshelpers.AbstractComposeProfileScreenFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.deeplinkshelpers.AbstractProfileScreenFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.deeplinkshelpers.AbstractViewBindingProfileScreenFragment

import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsResourceLoader
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor

import one.premier.features.catalog.businesslayer.query.Filter
import one.premier.features.catalog.businesslayer.query.Option
import one.premier.features.catalog.presentationlayer.CatalogFiltersController
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.handheld.presentationlayer.compose.molecules.catalog.IListener
import one.premier.handheld.presentationlayer.fragments.catalog.CatalogFilterListFragmentCompose

import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.AdEngineFSM
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.action.FsmAction

class DelegatingFunctionInvoker : FunctionReferenceImpl, Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke. Values 0 to 28 each have a branch; any other value behaves
     * like 25.
     */
    val kind: Int

    /**
     * Builds the focus case: kind 24 bound to FocusDispatchCallback.instance and described as
     * onDispatchEventsCompleted(FocusTargetNode). Branch 24 ignores that receiver and works only
     * on the argument.
     */
    constructor() : super(
        1,
        FocusDispatchCallback.instance,
        FocusDispatchCallback::class.java,
        "onDispatchEventsCompleted",
        "onDispatchEventsCompleted(Landroidx/compose/ui/focus/FocusTargetNode;)V",
        0,
    ) {
        kind = 24
    }

    /**
     * Caller supplies all reference metadata together with kind, so nothing here keeps the two
     * consistent.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>?,
        name: String?,
        signature: String?,
        flags: Int,
        kind: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Derives the metadata from kind. For example, kind 21 yields owner IListener and name
     * onShowcaseClick, and kind 22 yields DeserializedClassDescriptor.getValueClassPropertyType.
     * Every other kind is described as BuiltInsResourceLoader.loadResource.
     */
    constructor(
        receiver: Any?,
        kind: Int,
    ) : super(
        1,
        receiver,
        when (kind) {
            21 -> IListener::class.java
            22 -> DeserializedClassDescriptor::class.java
            else -> BuiltInsResourceLoader::class.java
        },
        when (kind) {
            21 -> "onShowcaseClick"
            22 -> "getValueClassPropertyType"
            else -> "loadResource"
        },
        when (kind) {
            21 -> "onShowcaseClick(Lone/premier/features/showcases/core/presentationlayer/ShowcaseItem;)V"
            22 -> "getValueClassPropertyType(Lorg/jetbrains/kotlin/name/Name;)Lorg/jetbrains/kotlin/types/SimpleType;"
            else -> "loadResource(Ljava/lang/String;)Ljava/io/InputStream;"
        },
        0,
    ) {
        this.kind = kind
    }

    /**
     * Most branches call a void method and return Unit. Kinds 15, 22, 23 and 25 to 28, plus the
     * fallback, return the called method's result. A null p1 passes only kind 19, which casts to a
     * nullable Filter; the other casts throw on null.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { (receiver as AbstractBindingProfileScreenFragment).handleProfileRestriction(p1 as Boolean); Unit }
        1 -> { (receiver as AbstractComposeProfileScreenFragment).handleProfileRestriction(p1 as Boolean); Unit }
        2 -> { (receiver as AbstractProfileScreenFragment).handleProfileRestriction(p1 as Boolean); Unit }
        3 -> { (receiver as AbstractViewBindingProfileScreenFragment).handleProfileRestriction(p1 as Boolean); Unit }
        4 -> { (receiver as AdBreakTrackerHolder).trackEvents(p1 as String); Unit }
        5 -> { (receiver as AdBreakTrackerHolder).trackEvents(p1 as String); Unit }
        6 -> { (receiver as AdBreakTrackerHolder).trackEvents(p1 as String); Unit }
        7 -> { (receiver as AdEngineFSM).onAction(p1 as FsmAction); Unit }
        8 -> { (receiver as AdEngineFSM).updatePlaybackState(p1 as AdPlaybackState); Unit }
        9 -> { (receiver as AdEngineFSM).onAction(p1 as FsmAction); Unit }
        10 -> { (receiver as AdEngineFSM).onAction(p1 as FsmAction); Unit }
        11 -> { (receiver as AdEngineFSM).onAction(p1 as FsmAction); Unit }
        12 -> { (receiver as AdEngineFSM).updatePlaybackState(p1 as AdPlaybackState); Unit }
        13 -> { (receiver as AdEngineFSM).updatePlaybackState(p1 as AdPlaybackState); Unit }
        14 -> { (receiver as AdEngineFSM).onAction(p1 as FsmAction); Unit }
        15 -> { (receiver as BuiltInsResourceLoader).loadResource(p1 as String) }
        16 -> { (receiver as CatalogFilterListFragmentCompose).onFilterClicked(p1 as String); Unit }
        17 -> { (receiver as CatalogFiltersController).toggleSorting(p1 as Option); Unit }
        18 -> { (receiver as CatalogFiltersController).toggleSorting(p1 as Option); Unit }
        19 -> { (receiver as CatalogFiltersController).onExpandFilter(p1 as Filter?); Unit }
        20 -> { (receiver as CatalogFiltersController).onSearch(p1 as String); Unit }
        21 -> { (receiver as IListener).onShowcaseClick(p1 as ShowcaseItem); Unit }
        22 -> { (receiver as DeserializedClassDescriptor).getValueClassPropertyType(p1 as Name) }
        23 -> { (receiver as CacheDrawScopeDragShadowCallback).cachePicture(p1 as CacheDrawScope) }
        // Smart-casts the argument and reads the node that the FocusTargetNode delegates to. If
        // that node is a SemanticsModifierNode its semantics are invalidated; otherwise the call
        // does nothing and still returns Unit.
        24 -> { p1 as FocusTargetNode
        val delegate = p1.node
        val it = delegate as? SemanticsModifierNode
        if (it != null) {
            it.invalidateSemantics()
        }
        Unit }
        // Kinds 25 to 28 return single or all header values by name from a HeadersBuilder or
        // Headers, whichever receiver the kind names.
        25 -> { (receiver as HeadersBuilder).get(p1 as String) }
        26 -> { (receiver as HeadersBuilder).getAll(p1 as String) }
        27 -> { (receiver as Headers).get(p1 as String) }
        28 -> { (receiver as Headers).getAll(p1 as String) }
        else -> { (receiver as HeadersBuilder).get(p1 as String) }
    }
}
