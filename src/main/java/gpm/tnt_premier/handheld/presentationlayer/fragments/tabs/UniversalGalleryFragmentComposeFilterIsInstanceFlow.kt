/*
 * Wraps an upstream flow so that every collection passes through the Success-only filtering
 * collector.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class UniversalGalleryFragmentComposeFilterIsInstanceFlow(
  private val flow: Flow<Any?>
) : Flow<Any?> {
  public override suspend fun collect(collector: FlowCollector<Any?>) {
    // Each collect call builds a new filter around the caller's collector and collects the
    // upstream once.
    flow.collect(UniversalGalleryFragmentComposeFilterIsInstanceCollector<Any?>(collector))
  }
}
