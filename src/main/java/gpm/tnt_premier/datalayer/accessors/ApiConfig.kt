package gpm.tnt_premier.datalayer.accessors

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Used for creating requests with preconfigured parameters
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ApiConfig(
    val destination: Destinations,
    val attempts: Int = 3,
    val ignoreAuth: Boolean = false,
    val profileStrategy: ProfileStrategies = ProfileStrategies.EXCLUDE_ALL
)
