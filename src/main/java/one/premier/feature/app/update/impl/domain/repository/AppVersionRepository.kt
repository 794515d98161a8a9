/*
 * Maps optional minimum versions for force and soft updates to a single UpdateType.
 */
package one.premier.feature.app.update.impl.domain.repository

import one.premier.feature.app.update.impl.domain.entity.UpdateType

interface AppVersionRepository {

    fun getUpdateType(forceUpdateMinVersion: String?, softUpdateMinVersion: String?): UpdateType
}
