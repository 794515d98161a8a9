package gpm.tnt_premier.features.promocodes.domainlayer.entity

/**
 * Status of a promocode activation as reported by the server; UNKNOWN for any unrecognized value.
 */
enum class PromocodeActivationStatus {
    COMPLETED,
    PROCESSING,
    CANCELLED,
    UNKNOWN,
}
