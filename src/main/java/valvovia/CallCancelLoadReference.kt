/*
 * Adapts a stored handle to LoadReference, sending cancel() to one of three helpers chosen by the
 * type code given at construction.
 */
package valvovia

import com.yandex.div.core.images.LoadReference
import com.yandex.div.svg.SvgDivImageLoader
import kotlin.jvm.internal.Ref
import okhttp3.Call
import yads.oh0

public class CallCancelLoadReference(
    private val call: Any, private val type: Int
) : LoadReference {
    override fun cancel() {
        // Types 0 and 1 cast the handle to an OkHttp Call; any other type expects a Ref.ObjectRef,
        // so a mismatched pair throws ClassCastException.
        when (type) {
            0 -> SvgDivImageLoader.b(call as Call)
            1 -> SvgDivImageLoader.d(call as Call)
            else -> oh0.a(call as Ref.ObjectRef<*>)
        }
    }
}
