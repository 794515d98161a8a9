/*
 * Models the causes of blocked playback as a closed set, each subtype carrying its own data.
 */
package gpm.tnt_premier.featureTvDetail.models

sealed class PlaybackRestrictionTarget {
    /* ошибка авторизации */
    object AuthTarget : PlaybackRestrictionTarget()

    /* ошибка доступа по подписке */
    class SubscriptionTarget (val hvsSubscriptionId: String) : PlaybackRestrictionTarget()

    /**
     * Carries the Throwable behind a network failure.
     */
    class NetworkTarget (val error: Throwable) : PlaybackRestrictionTarget()
}
