/*
 * Suspending call that runs the repository's parser on a VAST XML document with the given VAST
 * data and strict-mode flag, returning what parse produces.
 */
package valvovia

import ru.renritec.adsdk.sdk.internal.core.vast.datasource.model.VastXML
import ru.renritec.adsdk.sdk.internal.core.vast.repository.VastRepositoryImpl
import ru.renritec.adsdk.sdk.internal.core.vast.repository.model.Vast

internal class VastParseCoroutine(
    private val repository: VastRepositoryImpl,
    private val xml: VastXML,
    private val data: Vast.VastData,
    private val strictMode: Boolean
) {

    suspend fun invoke() = repository.parser.parse(xml, data, strictMode)

}
