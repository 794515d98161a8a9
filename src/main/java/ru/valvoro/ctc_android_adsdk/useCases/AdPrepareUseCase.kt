/*
 * Turns a parsed VAST response into ready-to-show ad views for one request. The lazy vastAds job
 * follows each pod's wrapper chain through network fetches until it reaches an inline ad.
 * prepareAd awaits that job, filters each creative's media files by the allowed advert domains,
 * builds a video, MRAID or VPAID view on the main thread for each usable creative, and appends it
 * to creatives. Progress and failures are published as AdPrepareResult values on state, and
 * failures are also sent to the ad's error tracker URLs through trackError. mapAdToAdData supplies
 * the AdData snapshot attached to each state value and view.
 */
package ru.valvoro.ctc_android_adsdk.useCases

import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.view.WindowManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.valvoro.ctc_android_adsdk.adSettings.VastSettings
import ru.valvoro.ctc_android_adsdk.mraid.MraidData
import ru.valvoro.ctc_android_adsdk.mraid.MraidView
import ru.valvoro.ctc_android_adsdk.network.NetworkManager
import ru.valvoro.ctc_android_adsdk.view.VASTVideoView
import ru.valvoro.ctc_android_adsdk.view.VPaidView
import ru.valvoro.extensions.clearEmptyParams
import ru.valvoro.extensions.mapToSingleCreativeList
import ru.valvoro.extensions.prepareUrl
import ru.valvoro.extensions.processBrackets
import ru.valvoro.extensions.processMustaches
import ru.valvoro.extensions.toXmlPullParser
import ru.valvoro.interfaces.AdView
import ru.valvoro.models.Ad
import ru.valvoro.models.Creative
import ru.valvoro.models.ErrorTracking
import ru.valvoro.models.Extension
import ru.valvoro.models.FileType
import ru.valvoro.models.MediaFile
import ru.valvoro.models.VAST
import ru.valvoro.models.VPaidModel
import ru.valvoro.models.VPaidParameters
import ru.valvoro.models.VPaidViewMode
import ru.valvoro.models.VastVideoModel
import tv.valvoro.ads.entries.AdData
import tv.valvoro.ads.entries.CreativeQuality
import tv.valvoro.ads.utils.AdCounter

/**
 * One instance serves one request: requestNum is stamped on every AdData, view and error report it
 * produces.
 */
class AdPrepareUseCase(
    val vast: VAST,
    val settings: VastSettings,
    val context: Context,
    val requestNum: Int
) : CoroutineScope {
    companion object

    // Called by NetworkManager when a request gets an error response
    private val onGotErrorResponse: (ErrorTracking, List<String>?, Throwable?) -> Unit = { tracking, errors, _ ->
        launch { trackError(tracking, errors) }
    }
    /**
     * SupervisorJob keeps one failed child, such as an error-tracking launch from
     * onGotErrorResponse, from cancelling the scope and its other jobs. This property must stay
     * declared above vastAds, because async reads coroutineContext while the object is still being
     * constructed.
     */
    private val ioContext = Dispatchers.IO + SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = ioContext
    /**
     * Starts as Empty. Because a StateFlow keeps only the latest value, a slow collector can miss
     * the first of two values set back to back, such as AdError followed by NoBannerWhileUnwrap.
     */
    private val mutableStateFlow = MutableStateFlow<AdPrepareResult>(AdPrepareResult.Empty)
    private val stateFlow = mutableStateFlow.asStateFlow()
    val state: StateFlow<AdPrepareResult>
        get() = stateFlow

    /**
     * Builds the analytics snapshot for an ad. The full form needs both a non-null ad and a first
     * creative; otherwise only url, the empty flag and isAdPod are filled.
     */
    fun mapAdToAdData(
        ad: Ad?,
        sessionId: String?,
        url: String = ""
    ): AdData {
        // Stays -1 when the first creative has no media files, because neither branch below then
        // overwrites it.
        var bitrate = -1
        val isEmptyAd = isEmptyAd(ad)
        // Only the first creative is described, even when the ad has several.
        val inline = ad?.creatives?.firstOrNull()
        return if (ad != null && inline != null) {
            AdData(
                adId = ad.id,
                url = vast.url,
                sessionId = sessionId,
                mediaFileUrl = if (inline.mediaFiles.any { it.fileType == FileType.VIDEO }) {
                    // With at least one video file, the same bitrate or width rule used for
                    // playback picks the file, so the reported URL and bitrate match what the
                    // video view gets.
                    pickPreferredMediaFile(inline.mediaFiles).let {
                        bitrate = it.bitrate.toInt()
                        it.url
                    }
                } else {
                    inline.mediaFiles.firstOrNull()?.let {
                        bitrate = it.bitrate.toInt()
                        it.url
                    }
                },
                mediaFileType = if (inline.mediaFiles.any { it.fileType == FileType.VIDEO }) {
                    pickPreferredMediaFile(inline.mediaFiles).mimeType
                } else {
                    inline.mediaFiles.firstOrNull()?.mimeType
                },
                creativeId = ad.extensions?.filterIsInstance<Extension.BannerId>()?.firstOrNull()?.bannerId.let {
                    if (it.isNullOrEmpty()) {
                        ad.creatives?.firstOrNull()?.creativeId
                    } else it
                },
                isEmptyAd = isEmptyAd,
                adTune = ad.extensions?.filterIsInstance<Extension.AdTune>()?.firstOrNull()?.token,
                isAdPod = (ad as? Ad.InLine)?.isAdPod,
                requestNumber = requestNum,
                videoAdNum = AdCounter.getPlayAdCount(),
                creativeBitrate = bitrate
            )
        } else {
            AdData(
                url = url,
                isEmptyAd = isEmptyAd,
                isAdPod = (ad as? Ad.InLine)?.isAdPod,
            )
        }
    }

    /**
     * True for a null ad, a null or empty id, or an id equal to "empty" in any letter case.
     */
    private fun isEmptyAd(ad: Ad?): Boolean =
        ad?.id.let { it.isNullOrEmpty() || it.equals("empty", ignoreCase = true) }

    /**
     * Matches the URL host exactly or as a subdomain. For domain ".ads.test", "cdn.ads.test" and
     * "ADS.test" pass, but "badads.test" fails because the suffix check needs the dot. A URL
     * without a host, or a domain that trims down to nothing, never matches.
     */
    private fun isHostedOn(url: String, domain: String): Boolean {
        val host = Uri.parse(url.trim()).host ?: return false
        val allowed = domain.trim().trimStart('.')
        if (allowed.isEmpty()) return false
        return host.equals(allowed, ignoreCase = true) ||
            host.endsWith(".$allowed", ignoreCase = true)
    }

    /**
     * LAZY means no unwrapping or network work starts until the first await, which prepareAd does.
     * Any pod whose chain does not end in an inline ad becomes null in the list, so the list keeps
     * one entry per pod, in pod order.
     */
    val vastAds: Deferred<List<Ad.InLine?>> = async(start = CoroutineStart.LAZY) {
        vast.pods.map { unwrapAd(it, 0) as? Ad.InLine }
    }

    // Picks the video file one step above the first one below the preferred bitrate (or width)
    private fun pickPreferredMediaFile(list: List<MediaFile>): MediaFile {
        // Worked case: bitrates 3000, 1500 and 800 with a preferred 1000 sort descending, the
        // first below 1000 is 800 at index 2, and index 1 gives 1500. A preferred 5000 gives index
        // 0 and returns 3000. A preferred 500 finds nothing below and returns the lowest, 800.
        val quality = settings.creativeQuality ?: CreativeQuality()
        val (preferredWidth, preferredHeight, preferredBitrate) = quality
        val videoFiles = list.filter { it.fileType == FileType.VIDEO }
        // Bitrate wins when it is set. Width is used only when both width and height are set, and
        // height is never compared. With neither, no sorting happens.
        val sortedList = when {
            preferredBitrate != null -> videoFiles.sortedByDescending { it.bitrate }
            preferredHeight != null && preferredWidth != null -> videoFiles.sortedByDescending { it.width }
            else -> null
        }
        val oneOfLow = when {
            preferredBitrate != null -> sortedList?.firstOrNull { it.bitrate < preferredBitrate }
            preferredWidth != null -> sortedList?.firstOrNull { it.width < preferredWidth }
            else -> null
        }
        val idx = oneOfLow?.let { sortedList?.indexOf(it) } ?: -1
        // Callers only reach this with at least one video file. With an empty list, first() throws
        // in the unsorted case, and when nothing is below the preference, last() throws on an
        // empty sorted list.
        return when {
            // With no usable preference, the first entry of the unfiltered list is returned, and
            // it need not be a video file.
            sortedList == null -> {
                val media = list.first()
                media
            }
            idx != -1 && idx != 0 -> {
                sortedList.getOrNull(idx - 1) ?: list.first()
            }
            idx != -1 && idx == 0 -> {
                sortedList.first()
            }
            else -> {
                sortedList.last()
            }
        }.also {
            it.url
            it.bitrate
        }

    }

    /**
     * Downloads the markup from the first media file and hands it with the VAST URL and ad
     * extensions to a new MraidView. Any network or await failure propagates to prepareAd, which
     * reports it as a request error.
     */
    private suspend fun prepareMraidView(ad: Ad.InLine, linear: Creative.Linear): MraidView {
        val responseBody = NetworkManager.getData(
            linear.mediaFiles.first().url,
            settings.httpClientSettings,
            onGotErrorResponse
        )
        val mraidData = MraidData(responseBody.await(), vast.url, ad.extensions)
        // The view is built on the main thread because Android views must be created there.
        // setPrepared runs last, after every field has been set.
        return withContext(Dispatchers.Main) {
            MraidView(context).apply {
                mraid = mraidData
                requestNumber = requestNum
                isEmptyAd = mapAdToAdData(ad, settings.sessionId)
                // The configured preferred bitrate is passed, not the bitrate of the downloaded
                // file.
                bitrate = settings.creativeQuality?.bitrate?.toInt()
                valuesForMustaches = settings.valuesForMustaches
                valuesForBrackets = settings.valuesForBrackets
                isMultiVastProcessing = settings.isMultiVastProcessing
                setPrepared()
            }
        }
    }

    /**
     * Expands each of the ad's error tracker URLs and sends them all through NetworkManager.error.
     * A null tracker list sends nothing.
     */
    private suspend fun trackError(tracking: ErrorTracking, list: List<String>?) {
        if (list == null) return
        // Copying into a fresh map lets [ERRORCODE] be added for this report without changing the
        // shared settings map.
        val valuesForBrackets = LinkedHashMap<String, String>()
        settings.valuesForBrackets?.let {
            valuesForBrackets.putAll(it)
        }
        valuesForBrackets["[ERRORCODE]"] = tracking.code.toString()
        // Brackets are replaced first, then mustaches, and any parameters left empty are stripped
        // last.
        val errors = list.map { trackerUrl ->
            trackerUrl.processBrackets(valuesForBrackets)
                .processMustaches(settings.valuesForMustaches)
                .clearEmptyParams()
        }
        NetworkManager.error(errors, settings, requestNum)
    }

    /**
     * Recursively follows wrapper ads until an inline ad is found, returning null on any failure
     * after reporting it to the wrapper's error trackers and to state.
     */
    private suspend fun unwrapAd(currentAd: Ad?, nestingLevel: Int): Ad? {
        // With the default limit of 5, a pod passed in at level 0 can pass through five wrappers,
        // with the inline ad at level 5. A sixth wrapper fetches an ad at level 6, which fails
        // this check before its type is looked at.
        val wrapperNestingLimit = settings.vastWrapperNestingLimit ?: 5
        when {
            nestingLevel > wrapperNestingLimit -> {
                trackError(ErrorTracking.WrapperNestingLimitError(), currentAd?.errors)
                mutableStateFlow.value = AdPrepareResult.ErrorWhileUnwrap(
                    mapAdToAdData(currentAd, settings.sessionId),
                    ErrorTracking.WrapperNestingLimitError()
                )
                return null
            }
            currentAd is Ad.InLine -> {
                return currentAd
            }
            // GotWrapperAd is published before the fetch, so observers see each wrapper hop even
            // if the fetch later fails.
            currentAd is Ad.Wrapper -> {
                mutableStateFlow.value =
                    AdPrepareResult.GotWrapperAd(mapAdToAdData(currentAd, settings.sessionId))
                val url = currentAd.referenceUri.prepareUrl(
                    settings.valuesForMustaches,
                    settings.valuesForBrackets,
                )
                // This catch covers failures thrown while starting the request, while the await
                // below covers failures of the request itself. Both report the wrapper's
                // referenceUri as the URL.
                val body = try {
                    NetworkManager.getData(
                        url,
                        settings.httpClientSettings,
                        onGotErrorResponse
                    )
                } catch (e: Exception) {
                    trackError(ErrorTracking.RequestErrorOrTimeout(), currentAd.errors)
                    mutableStateFlow.value = AdPrepareResult.ErrorWhileUnwrap(
                        mapAdToAdData(currentAd, settings.sessionId, currentAd.referenceUri),
                        ErrorTracking.RequestErrorOrTimeout()
                    )
                    return null
                }
                // getData failures surface here on await. Those are reported as request errors.
                val data = try {
                    body.await()
                } catch (e: Exception) {
                    trackError(ErrorTracking.RequestErrorOrTimeout(), currentAd.errors)
                    mutableStateFlow.value = AdPrepareResult.ErrorWhileUnwrap(
                        mapAdToAdData(currentAd, settings.sessionId, currentAd.referenceUri),
                        ErrorTracking.RequestErrorOrTimeout()
                    )
                    return null
                }
                val parser = try {
                    data.toXmlPullParser()
                } catch (e: Exception) {
                    trackError(ErrorTracking.XmlParsingError(), currentAd.errors)
                    mutableStateFlow.value = AdPrepareResult.ErrorWhileUnwrap(
                        mapAdToAdData(currentAd, settings.sessionId, currentAd.referenceUri),
                        ErrorTracking.XmlParsingError()
                    )
                    return null
                }
                // Moves to the first parse event so its tag name can be checked for a "nobanner"
                // reply before full VAST parsing.
                parser.next()
                // A "nobanner" reply is reported with the top-level VAST URL and is forced to
                // count as an empty ad, whatever the wrapper's id.
                if (parser.name == "nobanner") {
                    val noBannerWhileUnwrapAd =
                        mapAdToAdData(
                            currentAd,
                            settings.sessionId,
                            vast.url
                        ).copy(isEmptyAd = true)
                    trackError(ErrorTracking.EmptyVastError(), currentAd.errors)
                    mutableStateFlow.value = AdPrepareResult.AdError(
                        noBannerWhileUnwrapAd,
                        ErrorTracking.EmptyVastError()
                    )
                    // NoBannerWhileUnwrap overwrites AdError right away, so NoBannerWhileUnwrap is
                    // the final state value for this case.
                    mutableStateFlow.value =
                        AdPrepareResult.NoBannerWhileUnwrap(noBannerWhileUnwrapAd)
                    return null
                }
                val vastW =
                    try {
                        VAST.parseVast(
                            parser,
                            currentAd.referenceUri
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        trackError(ErrorTracking.VastValidationError(), currentAd.errors)
                        mutableStateFlow.value = AdPrepareResult.ErrorWhileUnwrap(
                            mapAdToAdData(currentAd, settings.sessionId, currentAd.referenceUri),
                            ErrorTracking.VastValidationError()
                        )
                        return null
                    }
                // Only the first pod of the fetched response is followed, and any further pods are
                // dropped.
                val ad = vastW.pods.firstOrNull() ?: run {
                    trackError(ErrorTracking.EmptyVastError(), currentAd.errors)
                    mutableStateFlow.value = AdPrepareResult.AdError(
                        mapAdToAdData(currentAd, settings.sessionId, currentAd.referenceUri),
                        ErrorTracking.EmptyVastError()
                    )
                    mutableStateFlow.value = AdPrepareResult.NoBannerWhileUnwrap(
                        mapAdToAdData(currentAd, settings.sessionId, currentAd.referenceUri)
                    )
                    unwrapAd(null, nestingLevel + 1)
                    return null
                }
                // Ad's plusAssign operator combines the wrapper into the fetched ad before the
                // recursion goes one level deeper.
                ad += currentAd
                return unwrapAd(ad, nestingLevel + 1)
            }
            else -> return null
        }
    }

    /**
     * Pairs a prepared view with the inline ad it was built from.
     */
    data class CreativeViewModel(
        val adView: AdView,
        val ad: Ad.InLine
    )

    /**
     * Must be called from a coroutine. Its awaits run in the caller's context, and only view
     * creation switches to the main thread. Views are appended to creatives, which is never
     * cleared, so a second call appends again for the same ads.
     */
    suspend fun prepareAd() {

        for (item in vastAds.await()) {
            // A null pod is skipped; the remaining pods are still processed.
            val ad = item ?: continue
            // Without multi-VAST processing, mapToSingleCreativeList decides which creatives are
            // kept.
            val list = if (settings.isMultiVastProcessing) ad.creatives else ad.creatives.mapToSingleCreativeList()
            if (list.isEmpty()) {
                // An ad marked empty with no creatives is skipped silently. Any other such ad is
                // reported as missing media files.
                if (!isEmptyAd(ad)) {
                    mutableStateFlow.value = AdPrepareResult.ErrorWhileUnwrap(
                        mapAdToAdData(ad, settings.sessionId),
                        ErrorTracking.MediaFileNotFoundError()
                    )
                    trackError(ErrorTracking.MediaFileNotFoundError(), ad.errors)
                    mutableStateFlow.value = AdPrepareResult.AdError(
                        mapAdToAdData(ad, settings.sessionId),
                        ErrorTracking.MediaFileNotFoundError()
                    )
                }
                continue
            }
            // An empty or missing allow-list means media files are not filtered by host.
            val advertDomains = settings.httpClientSettings?.allowedAdvertDomains ?: emptyList()

            for (linear in list) {
                // The filter removes items from the creative's own mediaFiles list, so later
                // readers, including mapAdToAdData, see only the files that passed. A creative
                // whose files are all dropped ends up in the unsupported branch below.
                if (advertDomains.isNotEmpty()) {
                    // Drop media files hosted outside the allowed advert domains
                    linear.mediaFiles.removeAll { mediaFile ->
                        advertDomains.none { domain -> isHostedOn(mediaFile.url, domain) }
                    }
                }
                val hasVideo = linear.mediaFiles.any { it.fileType == FileType.VIDEO }
                val hasVpaid = linear.mediaFiles.any { it.fileType == FileType.VPAID }
                val hasMraid = linear.mediaFiles.any { it.fileType == FileType.MRAID }
                when {
                    // The order gives video priority over MRAID, and MRAID over VPAID. A creative
                    // that has both video and VPAID files becomes a video view.
                    hasVideo -> {
                        // Unlike mapAdToAdData, the fallback here is this creative's own
                        // creativeId, not the first creative's.
                        val creativeId = ad.extensions.filterIsInstance<Extension.BannerId>()
                            .firstOrNull()?.bannerId.let {
                                if (it.isNullOrEmpty()) linear.creativeId else it
                            }

                        val videoFile = pickPreferredMediaFile(linear.mediaFiles)
                        // A video file with no mime type is labelled with the NOT_SUPPORTED name.
                        val vastVideoModel = VastVideoModel(
                            adId = ad.id,
                            mimeType = videoFile.mimeType
                                ?: FileType.NOT_SUPPORTED.name,
                            videoUrl = videoFile.url,
                            url = vast.url,
                            trackingEvents = linear.trackingEvents,
                            extensions = ad.extensions,
                            impressions = ad.impression,
                            duration = linear.duration,
                            skipOffset = linear.skipOffset,
                            videoClicks = linear.videoClicks,
                            errorTrackers = ad.errors,
                            isAdPod = ad.isAdPod,
                            creativeId = creativeId
                        )
                        val videoView = withContext(Dispatchers.Main) {
                            VASTVideoView(context).apply {
                                this.vast = vastVideoModel
                                this.requestNumber = requestNum
                                this.isEmptyAd = mapAdToAdData(ad, settings.sessionId)
                                this.bitrate = settings.creativeQuality?.bitrate?.toInt()
                                this.valuesForMustaches = settings.valuesForMustaches
                                this.valuesForBrackets = settings.valuesForBrackets
                                setPrepared()
                            }
                        }
                        creatives += CreativeViewModel(videoView, ad)
                    }
                    hasMraid -> {
                        // Any failure here only skips this creative, which is reported as a
                        // request error; later creatives are still processed.
                        try {
                            val mraidView = prepareMraidView(ad, linear)
                            creatives += CreativeViewModel(mraidView, ad)
                        } catch (e: Exception) {
                            trackError(ErrorTracking.RequestErrorOrTimeout(), ad.errors)
                            mutableStateFlow.value = AdPrepareResult.AdError(
                                mapAdToAdData(ad, settings.sessionId),
                                ErrorTracking.RequestErrorOrTimeout()
                            )
                        }
                    }
                    hasVpaid -> {
                        // Only the first VPAID file is used. Its own width, height and bitrate
                        // feed the parameters, and the view mode is always fullscreen.
                        val mediaFile = linear.mediaFiles.first { it.fileType == FileType.VPAID }
                        val videoUrl = mediaFile.url

                        val size = Point()
                        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        manager.defaultDisplay.getSize(size)

                        val params = VPaidParameters(
                            width = mediaFile.width.toInt(),
                            height = mediaFile.height.toInt(),
                            bitrate = mediaFile.bitrate,
                            viewMode = VPaidViewMode.FULLSCREEN,
                            adParameters = linear.adParameters,
                            videoDuration = linear.duration.toInt()
                        )

                        val creativeId = ad.extensions.filterIsInstance<Extension.BannerId>()
                            .firstOrNull()?.bannerId.let {
                                if (it.isNullOrEmpty()) linear.creativeId else it
                            }

                        val vPaidModel = VPaidModel(
                            adId = ad.id,
                            videoUrl = videoUrl,
                            mimeType = mediaFile.mimeType,
                            url = vast.url,
                            parameters = params,
                            adExtensions = ad.extensions,
                            videoClicks = linear.videoClicks.toList(),
                            impressions = ad.impression,
                            trackingEvents = linear.trackingEvents,
                            errorTrackers = ad.errors,
                            isAdPod = ad.isAdPod,
                            creativeId = creativeId
                        )
                        val vPaidView = withContext(Dispatchers.Main) {
                            VPaidView(context).apply {
                                this.vastVPaid = vPaidModel
                                this.requestNumber = requestNum
                                this.isEmptyAd = mapAdToAdData(ad, settings.sessionId)
                                this.bitrate = settings.creativeQuality?.bitrate?.toInt()
                            }
                        }
                        creatives += CreativeViewModel(vPaidView, ad)
                    }
                    else -> {
                        // A creative with no video, MRAID or VPAID file is reported to the ad's
                        // error trackers as unsupported, and an AdError is published with
                        // MediaFileNotFoundError.
                        trackError(
                            ErrorTracking.UnsupportedMediaFileError(),
                            linear.let { ad.errors })
                        mutableStateFlow.value = AdPrepareResult.AdError(
                            mapAdToAdData(ad, settings.sessionId),
                            ErrorTracking.MediaFileNotFoundError()
                        )
                    }
                }
            }
        }
    }

    /**
     * Filled only by prepareAd, in pod order and then creative order, and holds only creatives
     * whose views were built.
     */
    val creatives = ArrayList<CreativeViewModel>()
}
