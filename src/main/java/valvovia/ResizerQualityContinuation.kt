/*
 * Suspending shortcut that calls updateResizerQuality on the repository with argument 0.
 */
package valvovia

import one.premier.core.coil.impl.data.resizer.ResizerRepositoryImpl

internal suspend fun ResizerRepositoryImpl.resizerQualityUpdate() = updateResizerQuality(0)
