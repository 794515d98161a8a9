package gpm.tnt_premier.objects.tab

import java.io.Serializable

/**
 * Sealed, so a when over these arguments can be exhaustive. Java serialization fails at runtime if
 * any field value is not Serializable.
 */
sealed class ScreenNavArgs : TabArgs {
    data class PremsNavArgs(
        val videoId: String?,
    ) : ScreenNavArgs()

    data class ProfileNavArgs(
        val tabId: String? = null,

        val tabNavArgs: ProfileTabNavArgs? = null,

        /** @property isRealDeeplink - true - если мы из deeplink, а не при клике на сам экран */
        val isRealDeeplink: Boolean = false,
    ) : ScreenNavArgs()

    data class AllVideoNavArgs(
        val tabId: String?,

        val subTabId: String?,
    ) : ScreenNavArgs()

    data class ChannelNavArgs(
        val channelGroupId: Int? = null,

        /** @property channelSlug - канал */
        val channelSlug: String = "",

        /** @property isFocusOnGroups - сфолкусировать ли на калитегая */
        val isFocusOnGroups: Boolean = true
    ) : ScreenNavArgs()
}
