/*
 * Turns app config and server responses into text for the auth-by-code screen. Each display field
 * falls back to a string resource when the config's authByCode block or that field is null.
 * Success messages use the same resource fallback. parseJsonIntoError reads an error body as JSON
 * and returns its error object.
 */
package gpm.tnt_premier.featureAuthByCode.mappers

import com.google.gson.Gson

import gpm.tnt_premier.domain.entity.api.oc.OcResultResponse
import gpm.tnt_premier.domain.entity.api.smart.SmartDeviceResponse
import gpm.tnt_premier.featureAuthByCode.R
import gpm.tnt_premier.featureAuthByCode.models.DisplayParams
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.premier.component.ui.resources.ResourceManager

import java.io.IOException

import javax.inject.Inject

import okhttp3.ResponseBody

class AuthByCodeMapper @Inject constructor(private val res: ResourceManager) {

    fun mapDisplayParams(config: AppConfig): DisplayParams = DisplayParams(
        title = config.authByCode?.title ?: res.getString(R.string.auth_by_code_title),
        description = config.authByCode?.description ?: res.getString(R.string.auth_by_code_description),
        hint = config.authByCode?.hint ?: res.getString(R.string.auth_by_code_hint),
        button = config.authByCode?.button ?: res.getString(R.string.auth_by_code_activate),
        isInputNumbers = config.authByCode?.numbersOnly ?: false
    )

    fun mapSuccessMessage(response: OcResultResponse): String = response.message
        ?: res.getString(R.string.auth_by_code_success)

    /**
     * The response is not read; this overload always returns the resource text.
     */
    fun mapSuccessMessage(response: SmartDeviceResponse): String = res.getString(R.string.auth_by_code_success)

    @Throws(IOException::class)
    fun parseJsonIntoError(responseBody: ResponseBody): SmartDeviceResponse.SmartErrorResponse.ErrorObject? {

        // string() consumes the body, so it can be read only once. A blank body returns null
        // without parsing, and malformed JSON makes Gson throw.
        responseBody.string().let { json ->
            if (json.isNotBlank()) {
                return Gson().fromJson(json, SmartDeviceResponse.SmartErrorResponse::class.java).errorObject
            }
        }

        return null
    }

}
