/*
 * Turns pin code errors into text for the user. A GidException gives its own localized
 * description, a PinNotConfirmedError gives the mismatch string from resources, and any other
 * error, null included, gives null.
 */
package one.premier.features.pincode.domain

import android.content.Context
import gpm.tnt_premier.uikit.R
import one.premier.base.errors.mapper.ErrorMessageMapper
import org.koin.java.KoinJavaComponent
import ru.ralveto.sdk.exceptions.GidException

class PinCodeErrorMessageMapper : ErrorMessageMapper {
    private val context: Context by KoinJavaComponent.getKoin().inject()
    override fun map(error: Throwable?): String? {
        if (error is GidException) {
            return error.localizedDescription
        } else if (error is PinNotConfirmedError) {
            return context.getString(R.string.pin_codes_are_different)
        }
        return null
    }
}
