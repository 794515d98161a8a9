package one.premier.features.toggler.variator.businesslayer.providers

import android.content.Context
import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor
import one.premier.features.toggler.variator.R
import org.koin.java.KoinJavaComponent

/**
 * Gives the /split/decide API and the query parameters that describe this device to it.
 */
class VariatorProvider(private val context: Context) {

    /**
     * Resolved from Koin on first use.
     */
    internal val api: IUmaProfileOnlineAccessor by KoinJavaComponent.getKoin().inject()

    fun params(): LinkedHashMap<String, String> = linkedMapOf(
        PARAM_DEVICE to context.getString(R.string.toggler_variator_device),
        PARAM_VENDOR to context.getString(R.string.toggler_variator_vendor),
    )

    private companion object {
        const val PARAM_DEVICE = "device"
        const val PARAM_VENDOR = "vendor"
    }
}
