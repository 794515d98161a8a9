/*
 * Base scope for an external Android surface that stores the change, destroy and surface-ready
 * callbacks registered through its interfaces in mutable fields for later use; each registration
 * replaces the previous one, and no callback runs here.
 */
package valvovia

import android.view.Surface
import androidx.compose.foundation.AndroidExternalSurfaceScope
import androidx.compose.foundation.SurfaceCoroutineScope
import androidx.compose.foundation.SurfaceScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Stores the surface callbacks registered through the scope interfaces. */
abstract class ExternalSurfaceScope(val scope: CoroutineScope) :
    AndroidExternalSurfaceScope,
    SurfaceScope {

    /**
     * Each callback stays null until its register method runs.
     */
    var changedCallback: (Surface.(Int, Int) -> Unit)? = null
    var destroyedCallback: (Surface.() -> Unit)? = null
    var surfaceCallback: (suspend SurfaceCoroutineScope.(Surface, Int, Int) -> Unit)? = null

    /**
     * Stays null here; nothing in this class starts or cancels a job.
     */
    var job: Job? = null

    override fun Surface.onChanged(
        onChanged: Surface.(width: Int, height: Int) -> Unit
    ) {
        changedCallback = onChanged
    }

    override fun Surface.onDestroyed(onDestroyed: Surface.() -> Unit) {
        destroyedCallback = onDestroyed
    }

    override fun onSurface(
        onSurface: suspend SurfaceCoroutineScope.(surface: Surface, width: Int, height: Int) -> Unit
    ) {
        surfaceCallback = onSurface
    }
}
