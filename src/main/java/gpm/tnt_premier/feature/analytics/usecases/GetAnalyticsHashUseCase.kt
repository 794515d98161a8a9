/*
 * Declares a use case that, when invoked, yields an analytics hash or null.
 */
package gpm.tnt_premier.feature.analytics.usecases

interface GetAnalyticsHashUseCase {
    operator fun invoke(): String?
}
