/*
 * Implements zero-argument bound property references whose value is computed from the bound
 * receiver according to kind. Depending on kind, get() returns a KClass's Java class, a view
 * model's state, a Compose State value, a zoom flag, a class simple name or a field of the SDK
 * object. The constructors only choose the receiver and the reflective metadata passed to
 * PropertyReference0Impl. get() ignores that metadata and dispatches on kind alone.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.runtime.State
import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.reflect.KClass
import kotlinx.coroutines.classSimpleName
import kotlinx.coroutines.internal.LockFreeLinkedListNode
import one.premier.features.player.model.FullscreenPlayerViewModel
import one.premier.features.player.model.base.BaseRenritecPlayerViewModel
import ru.renritec.player.ui.gestures.common.zoom.PlayerSurfaceZoomGesturesState
import ru.valvoro.tvis.TvisSDK

/** Bound property reference whose getter is selected by [kind]. */
class PropertyRefAdapter : PropertyReference0Impl {

    @JvmField
    val kind: Int

    constructor(flags: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, kind: Int) :
        super(receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    // File facade classes cannot be named from Kotlin, so they are looked up by name.
    constructor(receiver: Any?, kind: Int) : super(
        receiver,
        if (kind == 8 || kind == 9) PlayerSurfaceZoomGesturesState::class.java else Class.forName("kotlin.jvm.JvmClassMappingKt"),
        if (kind == 8 || kind == 9) "isZoomed" else "java",
        if (kind == 8 || kind == 9) "isZoomed()Z" else "getJavaClass(Lkotlin/reflect/KClass;)Ljava/lang/Class;",
        if (kind == 8 || kind == 9) 0 else 1,
    ) {
        this.kind = kind
    }

    constructor(node: LockFreeLinkedListNode) : super(
        node,
        Class.forName("kotlinx.coroutines.DebugStringsKt"),
        "classSimpleName",
        "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;",
        1,
    ) {
        // References built from a linked-list node are fixed to kind 6, so get() returns the
        // node's class simple name.
        this.kind = 6
    }

    /**
     * Kinds 0, 2 and 17 and any unlisted kind all read the Java class of a KClass receiver; a
     * receiver of another type throws ClassCastException.
     */
    public override fun get(): Any? = when (kind) {
        0    -> (receiver as KClass<*>).java
        1    -> (receiver as BaseRenritecPlayerViewModel).getStateValue()
        2    -> (receiver as KClass<*>).java
        3    -> (receiver as FullscreenPlayerViewModel).getStateValue()
        4, 5, 7, 10, 11, 12, 13, 14, 15 -> (receiver as State<*>).value
        6    -> (receiver as Any).classSimpleName
        8, 9 -> (receiver as PlayerSurfaceZoomGesturesState).isZoomed()
        16   -> (receiver as TvisSDK).b
        17   -> (receiver as KClass<*>).java
        else -> (receiver as KClass<*>).java
    }
}
