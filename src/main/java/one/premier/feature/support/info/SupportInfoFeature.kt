/*
 * Public entry point exposing observable support info state and a refresh trigger.
 */
package one.premier.feature.support.info

import kotlinx.coroutines.flow.StateFlow
import one.premier.feature.support.info.entity.SupportInfoState

interface SupportInfoFeature {

    val state: StateFlow<SupportInfoState>

    fun refresh()
}
