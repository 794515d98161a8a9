/*
 * Suspends the caller while it collects one of two of the fragment's flows, handing each emission
 * back to the fragment until the flow completes or the coroutine is cancelled.
 */
package valvovia

import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment

/** Collects player results when [firsCondition] is 0, download side effects otherwise. */
class ContentDetailsRepeatBlock(val fragment: ContentDetailsFragment, val firsCondition: Int) {
    suspend fun invokeSuspend() {
        if (0 == this.firsCondition) {
            this.fragment.playerActivityResultEventBus.resultFlow.collect { this.fragment.onPlayerActivityResult(it) }
            return
        }
        this.fragment.contentCardDownloadViewModel.sideEffects.collect(DownloadSideEffectCollector(this.fragment))
    }
}
