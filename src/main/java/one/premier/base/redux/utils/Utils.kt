/*
 * Packs any number of patches, in argument order, into one PatchesBatch backed by an immutable
 * list.
 */
package one.premier.base.redux.utils

import kotlinx.collections.immutable.toImmutableList
import one.premier.base.redux.api.IPatch
import one.premier.base.redux.base.PatchesBatch

fun batchPatches(vararg patches: IPatch): PatchesBatch {
    return PatchesBatch(patches = patches.asIterable().toImmutableList())
}
