/*
 * Wraps a downstream collector and drops every value that is not a Success, including null, before
 * it reaches downstream.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import gpm.premier.component.presentationlayer.Success

import kotlinx.coroutines.flow.FlowCollector

public class UniversalGalleryFragmentComposeFilterIsInstanceCollector<R>(
  private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
  // Passes on only Success values
  public override suspend fun emit(value: Any?) {
    // The star projection matches a Success with any payload type.
    if (value is Success<*>) {
      collector.emit(value)
    }
  }
}
