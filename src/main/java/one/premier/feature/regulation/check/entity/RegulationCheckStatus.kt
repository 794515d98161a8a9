package one.premier.feature.regulation.check.entity

/**
 * Result of the regulation (VPN) check: Error when the check itself failed.
 */
enum class RegulationCheckStatus {
    Passed,
    Suspect,
    Detected,
    Error,
}
