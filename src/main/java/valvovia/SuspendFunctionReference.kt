/*
 * Lets a bound suspend function travel as a plain function-reference value. invoke casts the
 * stored receiver and the single argument to the types the chosen kind expects, then calls that
 * target and returns its result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import com.segment.analytics.kotlin.core.Telemetry
import com.segment.analytics.kotlin.core.UserInfo
import com.segment.analytics.kotlin.core.utilities.StorageImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to a suspend function; [kind] picks the target.
class SuspendFunctionReference(arity: Int, receiver: Any?, owner: Class<*>?, name: String, desc: String, flags: Int, val kind: Int) : FunctionReferenceImpl(arity, receiver, owner, name, desc, flags), suspend (Any?) -> Any? { override suspend fun invoke(p1: Any?): Any? = when (kind) {
    // emit may suspend until the shared flow has room for the list.
    0 -> (receiver as MutableSharedFlow<List<*>>).emit(p1 as List<*>)
    1 -> (receiver as StorageImpl).userInfoUpdate(p1 as UserInfo)
    // Kind 2 sends a System to StorageImpl; any kind other than 0, 1 or 2 sends it to Telemetry
    // instead.
    2 -> (receiver as StorageImpl).systemUpdate(p1 as com.segment.analytics.kotlin.core.System)
    else -> (receiver as Telemetry).systemUpdate(p1 as com.segment.analytics.kotlin.core.System)
} }
