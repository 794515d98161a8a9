/*
 * A suspend function object that enables or disables the RescheduleReceiver component through
 * PackageManagerHelper, using the Boolean it is invoked with.
 */
package valvovia

import android.content.Context
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import androidx.work.impl.utils.PackageManagerHelper

class ComponentEnableLambda(val context: Context) : suspend (Boolean) -> Unit {

    override suspend fun invoke(enabled: Boolean) {
        PackageManagerHelper.setComponentEnabled(context, RescheduleReceiver::class.java, enabled)
    }
}
