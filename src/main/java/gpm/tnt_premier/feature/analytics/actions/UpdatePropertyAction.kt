/*
 * Represents an action that carries a property key and a nullable value, and the companion object
 * defines two recognised key constants.
 */
package gpm.tnt_premier.feature.analytics.actions

import gpm.tnt_premier.feature.analytics.AbstractAction

class UpdatePropertyAction(val key: String, val value: String?): AbstractAction() {
    companion object {
        const val KEY_UPDATE_PROFILE_ID = "updateProfileId"
        const val KEY_UPDATE_MEDIA_PASS_ID = "updateMediaPassId"
    }
}
