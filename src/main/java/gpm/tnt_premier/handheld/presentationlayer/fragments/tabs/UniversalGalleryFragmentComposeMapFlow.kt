/*
 * Turns a flow of Success values into a flow of tab bars, converting each item through the mapping
 * collector as it arrives.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import gpm.tnt_premier.objects.account.ProfileConfigResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class UniversalGalleryFragmentComposeMapFlow(
  private val flow: Flow<Any?>,
  private val compose: UniversalGalleryFragmentCompose
) : Flow<ProfileConfigResponse.Result.TabBar> {
  public override suspend fun collect(collector: FlowCollector<ProfileConfigResponse.Result.TabBar>) {
    // Each collect call collects the upstream anew and routes it through a new mapping collector
    // bound to the same compose object.
    flow.collect(UniversalGalleryFragmentComposeMapCollector<Any?>(collector, compose))
  }
}
