/*
 * Serializable view-layer profile model whose child status comes from its restriction item, with a
 * factory for a placeholder "add profile" entry.
 */
package gpm.tnt_premier.domain.entity.profile.viewLayer

import gpm.tnt_premier.domain.entity.profile.RestrictionItem
import java.io.Serializable

open class Profile(
    var id: String,
    val title: String,
    val restriction: String,
    val restrictionItem: RestrictionItem,
    val avatar: Avatar,
    val hasPin: Boolean,
    val isMain: Boolean,
    var isAfterDelete: Boolean = false,
): Serializable {

    /**
     * Set once at construction: any restriction id other than "all" counts as a child, including
     * the stub's empty id.
     */
    var isChild = restrictionItem.id != ALL
    var isCreated = false

    companion object{
        const val ADD_PROFILE = "ADD_PROFILE"
        const val ALL = "all"

        /**
         * Only the title varies; id is ADD_PROFILE, with no pin and not main.
         */
        fun getAddProfileStub(addStr: String) = Profile(
            ADD_PROFILE,
            addStr,
            "",
            RestrictionItem("", ""),
            Avatar(0, ""),
            false,
            false,
        )
    }
}
