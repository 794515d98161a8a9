/*
 * Unbinds a RuStore service connection when an error arrives. It reads the shared reference only
 * at that moment, so a connection stored after construction is still used.
 */
package valvovia

import android.content.Context
import android.content.ServiceConnection
import kotlin.jvm.internal.Ref
import ru.rustore.sdk.core.exception.RuStoreException
import ru.rustore.sdk.core.util.unbindServiceSafely

internal class UnbindServiceOnError(
    private val context: Context,
    private val connectionRef: Ref.ObjectRef<*>,
) : (RuStoreException) -> Unit {
    override fun invoke(exception: RuStoreException) {
        context.unbindServiceSafely(connectionRef.element as ServiceConnection?)
    }
}
