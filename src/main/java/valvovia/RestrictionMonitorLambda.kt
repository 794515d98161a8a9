/*
 * Polls a RestrictionsResolver in one of two loops chosen by mode: mode 0 checks every 500 ms
 * whether to start or stop a restriction, and any other mode reloads restriction data from the
 * repository each refresh period. One loop writes restrictionData and the other reads it; both
 * skip their work while the repository is null.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

import ru.welsavia.channelone.tv1player.player.RestrictionsResolver
import ru.welsavia.channelone.tv1player.player.model.mapper.RestrictionDataMapper
import ru.welsavia.channelone.tv1player.util.Loggi

class RestrictionMonitorLambda(
    val resolver: RestrictionsResolver,
    val mode: Int
) {
    suspend fun invoke(scope: CoroutineScope): Unit {
        when (mode) {

            0 -> {
                // An inactive scope returns before the first wait.
                if (!scope.isActive) {
                    return
                }
                while (true) {
                    delay(500L)

                    val restrictionsRepository = resolver.restrictionsRepository
                    if (restrictionsRepository != null) {
                        val action: RestrictionAction = resolver.streamOrReplacement(resolver.restrictionData)
                        // Stops on empty data or any action but REPLACEMENT; starts only for
                        // non-empty data whose action is REPLACEMENT.
                        if (resolver.restrictionData.isEmptyRestriction() || action != RestrictionAction.REPLACEMENT) {
                            resolver.stopRestrictionIfNeed()
                        } else {
                            resolver.startRestrictionIfNeed()
                        }
                    }
                    if (!scope.isActive) {
                        break
                    }
                }
            }

            else -> {
                // Checks activity before each reload; delay also ends the loop by throwing if the
                // scope is cancelled mid-wait.
                while (scope.isActive) {
                    val restrictionsRepository2 = resolver.restrictionsRepository

                    if (restrictionsRepository2 != null) {
                        val result = restrictionsRepository2.restrictionsResult()
                        resolver.restrictionData = RestrictionDataMapper.mapApiResultToRestriction(result)
                        Loggi.d(resolver.restrictionData.toString())
                    }
                    val refreshPeriod = resolver.refreshPeriod
                    delay(refreshPeriod)
                }
            }

        }
    }
}
