package tv.valvoro.ads

import android.view.ViewGroup

import kotlin.jvm.internal.Lambda

/**
 * Reads sdk.activityViewGroup on every call, not once at construction.
 */
class SdkStateProvider(val sdk: VtvAdSdk) : Lambda<ViewGroup>(0), () -> ViewGroup {

    override fun invoke(): ViewGroup {
        return sdk.activityViewGroup
    }
}
