/*
 * Formats a Date with the GpmUmaGson-qualified Gson and returns its JSON string with the first and
 * last characters, the quotes, removed.
 */
package gpm.tnt_premier.data.api.gpmUma

import com.google.gson.Gson
import gpm.tnt_premier.common.di.GpmUmaGson
import java.util.Date
import javax.inject.Inject

class GpmUmaDateSerializer @Inject constructor(
    @GpmUmaGson private val gson: Gson
) {
    fun serialize(date: Date): String {
        val quotedString = gson.toJson(date)
        return quotedString.substring(1, quotedString.length - 1)
    }
}
