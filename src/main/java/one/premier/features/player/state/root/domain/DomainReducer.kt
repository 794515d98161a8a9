/*
 * Gives the root reducer its domain step, built on smartCopy.
 */
package one.premier.features.player.state.root.domain

import one.premier.base.redux.api.IPatch

internal fun Domain.reduce(patch: IPatch): Domain =
    this.smartCopy(
        videoDataMap
    )
