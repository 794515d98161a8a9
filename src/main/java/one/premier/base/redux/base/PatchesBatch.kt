/*
 * Patch grouping several patches that the store reduces in list order.
 */
package one.premier.base.redux.base

import kotlinx.collections.immutable.ImmutableList
import one.premier.base.redux.api.IPatch

data class PatchesBatch(
  val patches: ImmutableList<IPatch>
) : IPatch
