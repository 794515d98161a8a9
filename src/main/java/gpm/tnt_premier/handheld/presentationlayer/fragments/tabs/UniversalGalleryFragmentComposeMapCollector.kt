/*
 * Converts each upstream value into a tab bar by passing it to the compose object's
 * profileEntityToTabBar, then emits the result downstream.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.objects.account.ProfileConfigResponse

import kotlinx.coroutines.flow.FlowCollector

public class UniversalGalleryFragmentComposeMapCollector<R>(
  private val collector: FlowCollector<ProfileConfigResponse.Result.TabBar>,
  private val compose: UniversalGalleryFragmentCompose
) : FlowCollector<Any?> {
  // Maps each Success profile entity to its tab bar
  public override suspend fun emit(value: Any?) {
    // This cast is unchecked against the flow type. A value that is not a Success throws
    // ClassCastException and ends collection, so upstream must supply only Success values.
    value as Success<*>
    collector.emit(compose.profileEntityToTabBar(value))
  }
}
