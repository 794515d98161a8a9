/*
 * Declares how tracking URLs get their placeholders filled. Setters store values and a frequency
 * manager, and two methods substitute them into URL strings.
 */
package ru.welsavia.channelone.tv1player.tracker.internal.model

import ru.welsavia.channelone.tv1player.frequency.UserFrequencyManager

interface ApiMustacheResolver {

    fun createValidUrl(urlWithMustaches: String): String

    fun resolveProgrammeId(url: String, programmeId: String): String

    fun setConfigCheckSum(checksum: String)

    fun setCustomCdnDomain(customCdnDomain: String)

    fun setEpgId(epgId: String)

    fun setUserFrequencyManager(userFrequencyManager: UserFrequencyManager)
}
