package gpm.tnt_premier.objects.analytics

/**
 * Analytics system a meta info update is meant for.
 */
enum class AnalyticSystems {
    PREMIER,
}
