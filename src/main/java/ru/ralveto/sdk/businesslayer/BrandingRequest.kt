/*
 * Requests branding for an auth state and caches it globally: execute sends the state to the API
 * and stores the result in BrandingProvider before returning it.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Context
import java.io.IOException
import org.json.JSONException
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.R
import ru.ralveto.sdk.datalayer.BrandingProvider
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.objects.Branding

class BrandingRequest(
    private val state: String
) : AbstractRequest<Branding>() {

    private val api: IGidApi by lazy { GidServiceLocator.inject(IGidApi::class.java) }

    private val context: Context by lazy { GidServiceLocator.inject(Context::class.java) }

    @Throws(IOException::class, JSONException::class)
    override fun execute(): Branding {
        // An empty state never reaches the API; error throws IllegalStateException with the
        // localized message instead of returning a branding.
        if (state.isNotEmpty()) {
            val params = mapOf("state" to state)
            val branding = api.requestBranding(params)
            // Stored before returning so readers of BrandingProvider see the latest branding; if
            // the API call throws, the cached value is left untouched.
            BrandingProvider.branding = branding
            return branding
        } else {
            error(context.getString(R.string.gid_error_empty_state_branding_request).format())
        }
    }

}
