package one.premier.core.network.entity

/**
 * Backend an API belongs to; each one has its own base URL in the API configuration.
 */
public enum class ApiType {
    PREMIER_MAIN,
    UMA_CONFIG,
    RENRITEC_MAIN,
    UMA_RATING,
    PUMA_NG,
    RENRITEC_ANALYTICS,
    UMA_BLITZ,
}
