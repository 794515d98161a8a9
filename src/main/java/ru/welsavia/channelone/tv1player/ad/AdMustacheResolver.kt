/*
 * Builds the mustache values for ad requests and uses them to fill URLs, parameter maps and the
 * String fields of objects. collectMustaches is rebuilt on every call, so random, session and
 * program values are fresh each time. It merges generated values, details of the current EPG
 * program, user frequency counters, the caller's session mustaches and socdem parameters. Each
 * fill method substitutes in its own way, described on that method.
 */
package ru.welsavia.channelone.tv1player.ad

import android.net.Uri
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.frequency.UserFrequencyManager
import ru.welsavia.channelone.tv1player.tracker.internal.model.MustacheUtils
import ru.welsavia.channelone.tv1player.url.Mustache

internal class AdMustacheResolver(
    private val epgProvider: EpgProvider?,
    private val currentSessionMustaches: Map<String, String>,
    private val epgId: String,
    private val userFrequencyManager: UserFrequencyManager?
) {

    /**
     * Program and frequency entries are added only when their source is present. For example, with
     * no epgProvider, only the seven generated entries come from this part.
     */
    private fun collectMustaches(): Map<String, CharSequence> {
        val epgMustaches = mutableMapOf<Mustache, CharSequence>().apply {
            this[Mustache.INSTANT_RAND_U32INT] = MustacheUtils.randomU32Int
            this[Mustache.PR] = MustacheUtils.getPR()
            this[Mustache.ADFOX_EID3] = MustacheUtils.eid3
            this[Mustache.LPD_ID] = MustacheUtils.lpdid.orEmpty()
            this[Mustache.SESSION_ID] = MustacheUtils.getSessionId()
            this[Mustache.UID] = MustacheUtils.userId
            this[Mustache.SDK_VERSION] = MustacheUtils.sdkVersion

            // Each program value is stored only when it is non-null and non-empty, so a missing id
            // leaves its placeholder untouched here.
            epgProvider?.currentProgram?.let { program ->

                val programmeId = program.programId
                val contractorProgrammeId = program.programIdContractor
                val contractorProjectId = program.programIdContractor
                val contractorSeasonId = program.seasonIdContractor
                // Ids are joined with ":". For example, categories with ids 5 and 7 give "5:7". An
                // empty list gives "" and is skipped below.
                val contractorCategoryId = program.categories?.joinToString(":") { it.id }
                val contractorEpisodeId = program.episodes?.joinToString(":") { it.id }

                if (!programmeId.isNullOrEmpty())
                    this[Mustache.PROGRAMME_ID] = programmeId

                if (!contractorProgrammeId.isNullOrEmpty())
                    this[Mustache.CONTRACTOR_PROGRAMME_ID] = contractorProgrammeId

                if (!contractorProjectId.isNullOrEmpty())
                    this[Mustache.CONTRACTOR_PROJECT_ID] = contractorProjectId

                if (!contractorSeasonId.isNullOrEmpty())
                    this[Mustache.CONTRACTOR_SEASON_ID] = contractorSeasonId

                if (!contractorCategoryId.isNullOrEmpty())
                    this[Mustache.CONTRACTOR_CATEGORY_ID] = contractorCategoryId

                if (!contractorEpisodeId.isNullOrEmpty())
                    this[Mustache.CONTRACTOR_EPISODE_ID] = contractorEpisodeId
            }
        }

        val socdemParams = MustacheUtils.getSocdemParams(epgId)

        // Frequency mustaches appear only when a frequency manager was supplied. The counters are
        // stored as their string form.
        userFrequencyManager?.let {
            epgMustaches[Mustache.FREQUENCY] = userFrequencyManager.currentCohortValue
                .toString()
            epgMustaches[Mustache.FREQUENCY_DAYS] = userFrequencyManager.watchedDaysCount
                .toString()
            epgMustaches[Mustache.FREQUENCY_ADS] = userFrequencyManager.adsWatchedCount
                .toString()
        }

        // With Map.plus, later maps win on duplicate keys: socdem parameters override session
        // mustaches, and session mustaches override the generated and program values.
        return (epgMustaches.mapKeys { it.key.mustacheKey } +
                currentSessionMustaches +
                socdemParams)
    }

    /**
     * Turns every CharSequence value into a String. The final plus applies the session mustaches
     * again over the same keys.
     */
    fun getParamsFormAdEngine(): Map<String, String> {
        val mustaches = HashMap<String, String>().apply {
            collectMustaches().forEach { (key, value) -> put(key, value.toString()) }
        }

        return mustaches + currentSessionMustaches
    }

    /**
     * First pass: a String field whose whole value equals a mustache key, ignoring case, is
     * replaced by that key's value without encoding.
     */
    fun prepareFields(dataClass: Any) {
        collectMustaches().forEach { (mustache, replacementValue) ->
            dataClass
                .javaClass
                .declaredFields
                .forEach { field ->
                    field.isAccessible = true
                    val fieldValue = field.get(dataClass)
                    if (fieldValue is String && fieldValue.lowercase() == mustache.lowercase())
                        field.set(dataClass, replacementValue.toString())
                }
        }

        // Runs after substitution, so only text still matching the UNKNOWN_MUSTACHE pattern is
        // removed from every String field.
        dataClass
            .javaClass
            .declaredFields
            .forEach { field ->
                field.isAccessible = true
                val fieldValue = field.get(dataClass)
                if (fieldValue is String) {
                    field.set(
                        dataClass,
                        fieldValue.replace(Mustache.UNKNOWN_MUSTACHE.mustacheKey.toRegex(), "")
                    )
                }
            }
    }

    /**
     * Changes the given map in place and returns that same map. Mustaches are replaced inside each
     * value, ignoring case and without URL-encoding. Random mustaches are then replaced by
     * MustacheUtils, and finally anything matching the UNKNOWN_MUSTACHE pattern is removed.
     */
    fun prepareParamsList(params: HashMap<String, String>): HashMap<String, String> {
        collectMustaches().forEach { (mustache, replacementValue) ->
            params.forEach { (param, value) ->
                val replacedUrl = value.replace(
                    mustache,
                    replacementValue.toString(),
                    ignoreCase = true
                )
                // Only existing keys are reassigned, so the map's structure does not change while
                // it is being iterated.
                params[param] = replacedUrl
            }
        }

        MustacheUtils.replaceRandomMustachesFromParams(params)

        params.forEach { (paramKey, value) ->
            params[paramKey] =
                value.replace(Mustache.UNKNOWN_MUSTACHE.mustacheKey.toRegex(), "")
        }

        return params
    }

    /**
     * Replacement values are URL-encoded here, unlike in the parameter and field paths. No
     * unknown-mustache stripping is done on URLs.
     */
    fun prepareUrl(url: String): String {
        var preparedUrl = url

        collectMustaches().forEach { (mustache, replacementValue) ->
            preparedUrl = preparedUrl.replace(
                mustache,
                Uri.encode(replacementValue.toString()),
                ignoreCase = true
            )
        }

        preparedUrl = MustacheUtils.replaceUniRandomMustaches(preparedUrl)

        return preparedUrl
    }
}
