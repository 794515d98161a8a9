/*
 * Function1 that casts its argument to SidecarDisplayFeature and returns SidecarAdapter.e applied
 * to it; any other argument type throws ClassCastException.
 */
package valvovia;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class SidecarDisplayFeatureMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke( Object obj) {
        return SidecarAdapter.e((SidecarDisplayFeature) obj);
    }
}
