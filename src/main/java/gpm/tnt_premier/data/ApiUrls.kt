/*
 * Gives ApiUrlProvider a fixed video-service base URL and needs no injected dependencies.
 */
package gpm.tnt_premier.data

import gpm.tnt_premier.domain.entity.ApiUrlProvider
import javax.inject.Inject

class ApiUrls @Inject constructor(
): ApiUrlProvider {

    override val baseUmaUrl: String = "https://video-service.example"
}
