package ru.renritec.adsdk.api.ui.model

/**
 * MRC viewability events of an ad: at least 50% or 100% of the ad's area stayed visible while it
 * played for 1 or 2 seconds in a row.
 */
public enum class MrcEvent {
    PERC_50_SEC_1,
    PERC_50_SEC_2,
    PERC_100_SEC_1,
    PERC_100_SEC_2,
}
