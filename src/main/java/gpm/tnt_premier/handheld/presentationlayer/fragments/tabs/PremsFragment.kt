/*
 * Tab that hosts a video-platform feed as a child fragment and turns the feed's output into app
 * navigation. onCreate builds the feed fragment, so it already exists when onViewCreated attaches
 * it. While the view lives, two collectors run: feed navigation actions go to PremsViewModel, and
 * films the view model emits on openPlayerFlow come back to openPlayer, which opens the content
 * screen and the player. onStart and onStop change the activity's system-bar padding for the
 * period the tab is started.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.FragmentPremsBinding
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity
import gpm.tnt_premier.handheld.presentationlayer.models.PremsViewModel
import gpm.tnt_premier.handheld.presentationlayer.navigation.SystemBarsPaddingTuner
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.video.VideoData
import gpm.tnt_premier.objects.video.createMinimalPromoParams

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.launch

import valvovia.rootKoinScope

import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.handheld.flags.VideoPlatformFeedDataPassingFeatureFlag
import one.premier.logger.DummyLog
import one.premier.logger.Logger

import tech.jalveno.sdk.videoplatform.feed.api.VideoplatformFeedSdkApi

class PremsFragment: AbstractTabFragment<PremsFragment.Holder, FragmentPremsBinding>() {

  companion object {
    const val TAG = "PremsFragment"

    fun newInstance(): PremsFragment {
      return PremsFragment()
    }

    private val featureFlag = VideoPlatformFeedDataPassingFeatureFlag()
  }

  inner class Holder(view: View) : AbstractTabFragment.AbstractTabHolder(view) {
  }

  private val logger: DummyLog by lazy { Logger.createLogger(TAG) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The profile and device ids are passed to the feed only when the flag allows it. Otherwise
    // both are empty strings, and a null profile id also becomes an empty string.
    val profileId = if (featureFlag.isDataPassingAllowed()) {
      rootKoinScope().get<AccountManager>().profileId
    } else {
      null
    } ?: ""

    val deviceId = if (featureFlag.isDataPassingAllowed()) {
      rootKoinScope().get<DeviceInfoFeature>().deviceId
    } else {
      ""
    }

    videoPlatformFeedFragment = VideoplatformFeedSdkApi.buildFeedFragment(profileId, deviceId)
  }

  private val viewModel: PremsViewModel by viewModels()

  override fun createHolder(view: View): Holder = Holder(view)

  override fun createViewBinder(inflater: LayoutInflater): FragmentPremsBinding {
    val binding = FragmentPremsBinding.inflate(inflater)
    return binding
  }

  /**
   * This is assigned in onCreate, and reading it before then throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var videoPlatformFeedFragment: Fragment

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // launch coroutine to listen for films to play
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.openPlayerFlow.collect { entity ->
        openPlayer(entity)
      }
    }

    // add feed fragment to container
    if (childFragmentManager.findFragmentById(R.id.videoplatform_feed_fragment_container) == null) {
      // The transaction is skipped when the container already holds a fragment, for example one
      // restored by the child fragment manager. In that case the existing feed is kept and the
      // instance built in onCreate is not attached.
      childFragmentManager
        .beginTransaction()
        .replace(R.id.videoplatform_feed_fragment_container, videoPlatformFeedFragment)
        .commit()
    }
    // launch coroutine to observe navigation events
    viewLifecycleOwner.lifecycleScope.launch {
      VideoplatformFeedSdkApi.navigationActionFlow.collect { action ->
        viewModel.handleNavigationAction(action)
      }
    }
  }

  private fun openPlayer(entity: FilmEntity) {
    // Only the first extra whose type is EPISODE is used. If there is none, the video id, type,
    // position and filmVideo all stay null.
    val video = entity.extras?.firstOrNull { it.typeInfo == FilmVideo.Type.EPISODE.code }
    val slug = entity.film.slug
    // The content screen opens only for films that have a slug, which is passed as both arguments.
    // The player opens in either case.
    if (slug != null) {
      appNavigator.openContentScreen(
        FilmInitData.create(slug, slug, type = FilmVideo.Type.EPISODE.code)
      )
    }
    // This converts seconds to milliseconds: positionSec 90 gives 90000. It is null when there is
    // no episode extra or it has no position.
    val positionMs = video?.positionSec?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds
    val params = createMinimalPromoParams(video?.id, entity.film.slug, entity.film.id, positionMs)
    appNavigator.openPlayer(
      VideoData(
        video?.id,
        type = video?.typeInfo,
        filmVideo = video,
        filmId = entity.film.id,
        filmSlug = entity.film.slug,
        promoParams = params,
      )
    )
  }

  /**
   * The cast fails if the activity does not implement SystemBarsPaddingTuner. onStop sets the
   * first argument back to true, so the false value applies only while this tab is started.
   */
  override fun onStart() {
    (requireActivity() as SystemBarsPaddingTuner).setSystemBarsPadding(false, true)
    super.onStart()
  }

  override fun onStop() {
    super.onStop()
    (requireActivity() as SystemBarsPaddingTuner).setSystemBarsPadding(true, true)
  }
}
