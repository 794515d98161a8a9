/*
 * Each time the fragment reaches STARTED, waits for the first non-null channel, disables it when
 * the argument asks for removal, then initializes the view. The block is cancelled below STARTED
 * and runs again on the next start.
 */
package valvovia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import one.premier.handheld.presentationlayer.fragments.TvChannelCardFragmentCompose

class TvChannelCardStartedCollector(private val fragment: TvChannelCardFragmentCompose) {
  suspend fun collect() {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
      // Waits for the first non-null channel data
      val channel = fragment.viewModel.channelData.asFlow().filterNotNull().first()

      if (fragment.channelArg.removeChannelFromCarousel) {
        fragment.viewModel.disableChannel(channel)
      }

      // On every restart this runs again, because asFlow on LiveData emits the latest stored
      // channel immediately.
      fragment.initView(channel)
    }
  }
}
