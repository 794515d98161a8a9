/*
 * Fills ten dependency fields of a VideoManager from the given scope: its VideoProvider, the feed
 * and account managers, the feed mapper, network metadata, stored credentials, and legacy
 * interactors for playback headers, age confirmation, config and play. Each field is set by its
 * own scope lookup, in the order written, with no checks between the lookups.
 */
package gpm.tnt_premier.features.video.businesslayer.managers;

import gpm.tnt_premier.auth.ICredentialStorage;
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager;
import gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager;
import gpm.tnt_premier.features.feed.businesslayer.mapper.FeedMapper;
import gpm.tnt_premier.features.video.businesslayer.providers.VideoProvider;
import gpm.tnt_premier.legacy.IAgeConfirmInteractor;
import gpm.tnt_premier.legacy.ILegacyConfigInteractor;
import gpm.tnt_premier.legacy.IPlayInteractor;
import gpm.tnt_premier.legacy.IPlaybackHeadersInteractor;
import gpm.tnt_premier.server.datalayer.INetworkMetadata;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class VideoManager__MemberInjector implements MemberInjector<VideoManager> {
  @Override
  public void inject(VideoManager target, Scope scope) {
    // Every lookup is resolved through the scope passed in, so the instances received depend on
    // the bindings that scope can see.
    target.videoProvider = scope.getInstance(VideoProvider.class);
    target.headersInteractor = scope.getInstance(IPlaybackHeadersInteractor.class);
    target.ageConfirmInteractor = scope.getInstance(IAgeConfirmInteractor.class);
    target.feedManager = scope.getInstance(FeedManager.class);
    target.accountManager = scope.getInstance(AccountManager.class);
    target.feedMapper = scope.getInstance(FeedMapper.class);
    target.networkMetadata = scope.getInstance(INetworkMetadata.class);
    target.configInteractor = scope.getInstance(ILegacyConfigInteractor.class);
    target.credentialStorage = scope.getInstance(ICredentialStorage.class);
    target.playInteractor = scope.getInstance(IPlayInteractor.class);
  }
}
