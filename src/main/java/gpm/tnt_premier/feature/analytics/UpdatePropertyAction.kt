/*
 * Carries a single property key and an optional value, which trackers receive as an action and may
 * record.
 */
package gpm.tnt_premier.feature.analytics

class UpdatePropertyAction(
    val key: String,
    val value: String?,
) : AbstractAction() {

    companion object {
        const val KEY_UPDATE_PROFILE_ID = "updateProfileId"
        const val KEY_UPDATE_MEDIA_PASS_ID = "updateMediaPassId"
    }
}
