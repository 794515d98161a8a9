/*
 * Feeds the StateFlow's values into a TabContentWrapper built from eg and context.
 */
package spay

import android.content.Context
import kotlinx.coroutines.flow.StateFlow

suspend fun collectFlow(
    flow: StateFlow<Any?>,
    eg: FlowCollector2,
    context: Context,
) {
    flow.collect(TabContentWrapper(eg, context))
}
