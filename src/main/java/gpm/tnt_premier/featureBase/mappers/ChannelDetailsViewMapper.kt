/*
 * Injectable mapper with no members beyond an empty companion object.
 */
package gpm.tnt_premier.featurebase.mappers

import javax.inject.Inject

class ChannelDetailsViewMapper @Inject constructor() {
    companion object
}
