/*
 * Unbinds a service connection held in a shared reference. The reference is read only when the
 * lambda is invoked, so a connection stored after construction is the one released.
 */
package valvovia

import android.content.Context
import android.content.ServiceConnection
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import ru.rustore.sdk.core.util.unbindServiceSafely

public class UnbindServiceLambda(
    @JvmField val context: Context,
    @JvmField val connectionRef: Ref.ObjectRef<ServiceConnection>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val connectionRef = this.connectionRef
        val connection = connectionRef.element
        this.context.unbindServiceSafely(connection)
    }
}
