/*
 * Collects a flow only while the owner's lifecycle is at least `STARTED`, passing each value to a
 * clipboard effect collector built from the given `Context`.
 */
package valvovia

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import one.premier.ui.about.handheld.impl.ui.view.ClipboardEffectCollector

public class FlowLifecycleCollector(public val flow: Flow<*>, public val owner: LifecycleOwner, public val context: Context) {
    public final suspend fun collect() {
        // Collection is cancelled when the lifecycle drops below `STARTED` and restarted when it
        // returns, so `collect` can suspend until the owner is destroyed.
        flow.flowWithLifecycle(
            lifecycle = owner.lifecycle,
            minActiveState = Lifecycle.State.STARTED,
        ).collect(
            collector = ClipboardEffectCollector(context),
        )
    }
}
