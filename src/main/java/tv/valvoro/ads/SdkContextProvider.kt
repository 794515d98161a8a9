package tv.valvoro.ads

import android.content.Context

import kotlin.jvm.internal.Lambda

/**
 * Reads the context of sdk.activityViewGroup on every call, not once at construction.
 */
class SdkContextProvider(val sdk: VtvAdSdk) : Lambda<Context>(0), () -> Context {

    override fun invoke(): Context {
        return sdk.activityViewGroup.context
    }
}
