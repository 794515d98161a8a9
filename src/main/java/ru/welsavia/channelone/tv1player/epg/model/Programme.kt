/*
 * Holds one programme entry from the electronic programme guide, filled from JSON by Gson through
 * the SerializedName keys rather than the Kotlin property names. Every property is nullable, so a
 * key absent from the response leaves its property null, and callers must check each value before
 * use. Nested lists and objects carry the programme's categories, episodes, titles, descriptions,
 * ratings, advert settings and tracking data.
 */
package ru.welsavia.channelone.tv1player.epg.model

import com.google.gson.annotations.SerializedName
import ru.welsavia.channelone.tv1player.api.entries.AdvertStream
import ru.welsavia.channelone.tv1player.api.entries.Tracking
import ru.welsavia.channelone.tv1player.api.entries.TvisEntry

/**
 * The programme's start and end each appear four ways: as integer timestamps, as unrounded
 * timestamps, and as matching ISO 8601 strings. Gson fills programmeIdInContractorEpgAlter from
 * the "programme_id_in_contractor_epg" key. As a data class, its equality compares every property,
 * including the nested lists.
 */
data class Programme(
    @SerializedName("begin_ts") val beginTs: Int?,
    @SerializedName("begin_unrounded_ts") val beginUnroundedTs: Int?,
    @SerializedName("categories") val categories: List<CategoryResponse>?,
    @SerializedName("end_ts") val endTs: Int?,
    @SerializedName("end_unrounded_ts") val endUnroundedTs: Int?,
    @SerializedName("episodes") val episodes: List<EpisodeResponse>?,
    @SerializedName("id") val id: Int?,
    @SerializedName("programme_id_in_contractor_epg") val programmeIdInContractorEpgAlter: String?,
    @SerializedName("project_id") val projectId: Int?,
    @SerializedName("project_id_in_contractor_epg") val projectIdInContractorEpg: String?,
    @SerializedName("season_id") val seasonId: Int?,
    @SerializedName("season_id_in_contractor_epg") val seasonIdInContractorEpg: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("advertisement_allowed") val isAdvertsAllowed: Boolean?,
    @SerializedName("titles") val titles: List<ProgramTitleResponse>?,
    @SerializedName("descriptions") val descriptions: List<DescriptionResponse>?,
    @SerializedName("ads_config_object") val advertStream: AdvertStream?,
    @SerializedName("tvis") val tvisEntries: List<TvisEntry>?,
    @SerializedName("tracking") val tracking: Tracking?,
    @SerializedName("start_dt_iso8601") val start_dt_iso8601: String?,
    @SerializedName("stop_dt_iso8601") val stop_dt_iso8601: String?,
    @SerializedName("start_dt_iso8601_unrounded") val start_dt_iso8601_unrounded: String?,
    @SerializedName("stop_dt_iso8601_unrounded") val stop_dt_iso8601_unrounded: String?,
    @SerializedName("ratings") val ratings: List<ProgramRatingResponse>?,
    @SerializedName("streams_api_vod_url") val streamsApiVodUrl: String?,
    @SerializedName("poster_url") val posterUrl: String?,
    @SerializedName("vod_ad_injections_url") val vodAdInjectionsUrl: String?,
    @SerializedName("is_vod_enabled") val is_vod_enabled: Boolean?,
    @SerializedName("is_dvr_enabled") val is_dvr_enabled: Boolean?
)
