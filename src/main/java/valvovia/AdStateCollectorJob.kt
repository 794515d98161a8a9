package valvovia

import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref
import ru.valvoro.ctc_android_adsdk.AdViewer
import ru.valvoro.interfaces.AdView

/**
 * Feeds the ad view's state flow into an AdStateCollector that shares this job, ref and viewer.
 */
class AdStateCollectorJob(val view: AdView, val job: Job, val ref: Ref.ObjectRef<*>, val viewer: AdViewer) {
    // The state flow never completes, so this only ends by cancellation.
    suspend operator fun invoke(): Nothing {
        view.state.collect(AdStateCollector(job, ref, viewer))
    }

}
