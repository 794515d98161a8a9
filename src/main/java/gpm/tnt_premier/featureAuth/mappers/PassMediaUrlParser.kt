/*
 * Extracts the code and state query parameters from a URL into a PassMediaResult.
 */
package gpm.tnt_premier.featureAuth.mappers

import android.net.Uri
import gpm.tnt_premier.domain.entity.auth.PassMediaResult
import javax.inject.Inject

class PassMediaUrlParser @Inject constructor() {
    fun parse(url: String): PassMediaResult {
        val uri = Uri.parse(url)

        // A missing parameter becomes an empty string.
        return PassMediaResult(uri.getQueryParameter("code") ?: "", uri.getQueryParameter("state") ?: "")
    }
}
