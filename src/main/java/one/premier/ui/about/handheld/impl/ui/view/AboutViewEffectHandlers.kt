package one.premier.ui.about.handheld.impl.ui.view

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import one.premier.ui.about.handheld.impl.ui.view.helpers.copyToClipboard

/**
 * Collects [flow] in this lifecycle scope, handing each effect to [collector], until the calling
 * coroutine is cancelled or the scope ends.
 */
internal suspend fun <T> LifecycleCoroutineScope.collectFlowEffects(
    flow: Flow<T>,
    collector: FlowCollector<T>,
) {
    val job = launch { flow.collect(collector) }
    try {
        job.join()
    } finally {
        job.cancel()
    }
}

/**
 * Copies this effect's label and text, resolved with [context], to the clipboard.
 */
internal fun AboutViewEffect.CopyToClipboard.handleCopyToClipboard(context: Context) {
    copyToClipboard(context, label.toCharSequence(context), text.toCharSequence(context), showCopiedText)
}
