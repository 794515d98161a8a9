/*
 * Wires the download feature's object graph. It builds one provider per binding from seven
 * modules, then fills fields of UmaProvider, OtherDownloadService, UmaDownloaderImpl,
 * VideoDownloadService and MediaSourceHelperImpl through their setters. The Builder collects the
 * modules and the private constructor hands them to initialize. initialize wraps every factory in
 * DoubleCheck, so each binding is built at most once per component and then reused. Nothing is
 * built when the component is created; the first inject call that asks for a value builds it along
 * with whatever it depends on. So every object injected with a VideoDownloadTracker from one
 * component gets the same instance.
 */
package tech.galvatix.player.downloader.di;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tech.galvatix.player.common.data.ConnectManager;
import tech.galvatix.player.common.domain.content.MediaSourceHelperImpl;
import tech.galvatix.player.common.domain.content.MediaSourceHelperImpl_MembersInjector;
import tech.galvatix.player.di.ContextModule;
import tech.galvatix.player.di.ContextModule_ProvideContextFactory;
import tech.galvatix.player.di.ExoDbProviderModule;
import tech.galvatix.player.di.ExoDbProviderModule_ProvideExoDbProviderFactory;
import tech.galvatix.player.di.GsonModule;
import tech.galvatix.player.di.GsonModule_ProvideGsonFactory;
import tech.galvatix.player.di.NetworkModule;
import tech.galvatix.player.di.NetworkModule_GetDrmTypesFactory;
import tech.galvatix.player.di.NetworkModule_ProvideHttpClientFactory;
import tech.galvatix.player.di.NetworkModule_ProvideInteractorInputFactory;
import tech.galvatix.player.di.NetworkModule_ProvideNetworkClientFactory;
import tech.galvatix.player.di.NetworkModule_ProvideRepositoryFactory;
import tech.galvatix.player.di.VisitorModule;
import tech.galvatix.player.di.VisitorModule_ProvideProfileVisitorFactory;
import tech.galvatix.player.di.VisitorModule_ProvideVisitorFactory;
import tech.galvatix.player.downloader.UmaDownloaderImpl;
import tech.galvatix.player.downloader.UmaDownloaderImpl_MembersInjector;
import tech.galvatix.player.downloader.domain.CacheDirSpaceHelper;
import tech.galvatix.player.downloader.other.OtherDownloadService;
import tech.galvatix.player.downloader.other.OtherDownloadService_MembersInjector;
import tech.galvatix.player.downloader.video.CacheMediaSourceFetcher;
import tech.galvatix.player.downloader.video.VideoDownloadMapper;
import tech.galvatix.player.downloader.video.VideoDownloadTracker;
import tech.galvatix.player.downloader.video.service.VideoDownloadService;
import tech.galvatix.player.downloader.video.service.VideoDownloadService_MembersInjector;
import tech.galvatix.player.uma.UmaProvider;
import tech.galvatix.player.uma.UmaProvider_MembersInjector;
import tech.galvatix.player.uma.data.repository.NetworkClient;
import tech.galvatix.player.uma.data.repository.RepositoryNetwork;
import tech.galvatix.player.uma.domain.interactor.UmaInteractorInput;
import tech.galvatix.player.uma.model.visitor.UmaPlayerProfileVisitor;
import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitor;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDownloadComponent implements DownloadComponent {
  // Each provider field below is assigned once in initialize and holds a DoubleCheck wrapper. Its
  // first get() builds the value, and later calls return that cached value.
  public Provider<Context> provideContextProvider;

  public Provider<String> provideDownloadsPathProvider;

  public Provider<ExoDatabaseProvider> provideExoDbProvider;

  public Provider<SimpleCache> provideDownloadCacheProvider;

  public Provider<HttpDataSource.Factory> provideHttpDataSourceFactoryProvider;

  public Provider<CacheDataSource.Factory> provideCacheDataSourceFactoryProvider;

  public Provider<Gson> provideGsonProvider;

  // Yields a String array that NetworkModule builds from the Context; it is fed only into the
  // interactor input binding.
  public Provider<String[]> getDrmTypesProvider;

  public Provider<UmaPlayerVisitor> provideVisitorProvider;

  public Provider<UmaPlayerProfileVisitor> provideProfileVisitorProvider;

  public Provider<OkHttpClient> provideHttpClientProvider;

  public Provider<NetworkClient> provideNetworkClientProvider;

  public Provider<RepositoryNetwork> provideRepositoryProvider;

  public Provider<UmaInteractorInput> provideInteractorInputProvider;

  public Provider<DownloadManager> provideDownloadManagerProvider;

  public Provider<CacheDirSpaceHelper> provideCacheDirSpaceHelperProvider;

  public Provider<File> provideDownloadFolderProvider;

  public Provider<VideoDownloadMapper> provideVideoDownloadMapperProvider;

  // The tracker is the widest binding here. Its first get() also builds, if not yet built, the
  // cache data source factory, HTTP data source factory, interactor input, download manager,
  // connect manager, Gson and video download mapper.
  public Provider<VideoDownloadTracker> provideDownloadTrackerProvider;

  public Provider<ConnectManager> provideConnectManagerProvider;

  public Provider<NotificationCompat.Builder> provideNotificationBuilderProvider;

  public Provider<CacheMediaSourceFetcher> provideCacheMediaSourceFetcherProvider;

  // Private, so instances come only from Builder.build, which makes sure all seven module
  // arguments are non-null.
  private DaggerDownloadComponent(ContextModule contextModuleParam,
      ExoDbProviderModule exoDbProviderModuleParam, DownloadModule downloadModuleParam,
      NetworkModule networkModuleParam, GsonModule gsonModuleParam,
      VisitorModule visitorModuleParam, ConnectManagerModule connectManagerModuleParam) {

    initialize(contextModuleParam, exoDbProviderModuleParam, downloadModuleParam, networkModuleParam, gsonModuleParam, visitorModuleParam, connectManagerModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters here. Each factory's create captures the provider object held in a field at that
  // moment, so a field must be assigned before any later line passes it on. For example, moving
  // the context line below the connect manager line would capture null and fail with a
  // NullPointerException on the first get().
  private void initialize(final ContextModule contextModuleParam,
      final ExoDbProviderModule exoDbProviderModuleParam, final DownloadModule downloadModuleParam,
      final NetworkModule networkModuleParam, final GsonModule gsonModuleParam,
      final VisitorModule visitorModuleParam, final ConnectManagerModule connectManagerModuleParam) {

    // Assigned first because the HTTP data source factory below takes this downloads path provider
    // as its input.
    this.provideDownloadsPathProvider = DoubleCheck.provider(DownloadModule_ProvideDownloadsPathFactory.create(downloadModuleParam));
    this.provideContextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(contextModuleParam));
    this.provideConnectManagerProvider = DoubleCheck.provider(ConnectManagerModule_ProvideConnectManagerFactory.create(connectManagerModuleParam, provideContextProvider));
    this.provideExoDbProvider = DoubleCheck.provider(ExoDbProviderModule_ProvideExoDbProviderFactory.create(exoDbProviderModuleParam, provideContextProvider));
    this.provideHttpDataSourceFactoryProvider = DoubleCheck.provider(DownloadModule_ProvideHttpDataSourceFactoryFactory.create(downloadModuleParam, provideDownloadsPathProvider));
    // The download cache and the download manager both draw on the same ExoDatabaseProvider
    // instance through provideExoDbProvider.
    this.provideDownloadCacheProvider = DoubleCheck.provider(DownloadModule_ProvideDownloadCacheFactory.create(downloadModuleParam, provideExoDbProvider));
    // Combines the HTTP data source factory with the single SimpleCache, so every consumer of this
    // factory reads and writes the same SimpleCache object.
    this.provideCacheDataSourceFactoryProvider = DoubleCheck.provider(DownloadModule_ProvideCacheDataSourceFactoryFactory.create(downloadModuleParam, provideHttpDataSourceFactoryProvider, provideDownloadCacheProvider));
    this.provideGsonProvider = DoubleCheck.provider(GsonModule_ProvideGsonFactory.create(gsonModuleParam));
    this.getDrmTypesProvider = DoubleCheck.provider(NetworkModule_GetDrmTypesFactory.create(networkModuleParam, provideContextProvider));
    this.provideVisitorProvider = DoubleCheck.provider(VisitorModule_ProvideVisitorFactory.create(visitorModuleParam));
    this.provideProfileVisitorProvider = DoubleCheck.provider(VisitorModule_ProvideProfileVisitorFactory.create(visitorModuleParam, provideVisitorProvider));
    // Chain: the visitor feeds the profile visitor, which feeds the OkHttp client. The client
    // feeds the network client, then the repository, then the interactor input.
    this.provideHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideHttpClientFactory.create(networkModuleParam, provideProfileVisitorProvider));
    this.provideNetworkClientProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkClientFactory.create(networkModuleParam, provideContextProvider, provideHttpClientProvider));
    this.provideRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideRepositoryFactory.create(networkModuleParam, provideNetworkClientProvider, provideGsonProvider));
    this.provideInteractorInputProvider = DoubleCheck.provider(NetworkModule_ProvideInteractorInputFactory.create(networkModuleParam, provideContextProvider, provideGsonProvider, getDrmTypesProvider, provideRepositoryProvider));
    this.provideDownloadManagerProvider = DoubleCheck.provider(DownloadModule_ProvideDownloadManagerFactory.create(downloadModuleParam, provideContextProvider, provideExoDbProvider, provideCacheDataSourceFactoryProvider));
    this.provideCacheDirSpaceHelperProvider = DoubleCheck.provider(DownloadModule_ProvideCacheDirSpaceHelperFactory.create(downloadModuleParam));
    // The download folder and the download path string are separate bindings. The folder goes to
    // the mapper and OtherDownloadService; the path string goes to UmaDownloaderImpl and the HTTP
    // data source factory.
    this.provideDownloadFolderProvider = DoubleCheck.provider(DownloadModule_ProvideDownloadFolderFactory.create(downloadModuleParam));
    this.provideVideoDownloadMapperProvider = DoubleCheck.provider(DownloadModule_ProvideVideoDownloadMapperFactory.create(downloadModuleParam, provideCacheDirSpaceHelperProvider, provideDownloadFolderProvider, provideGsonProvider));
    this.provideDownloadTrackerProvider = DoubleCheck.provider(DownloadModule_ProvideDownloadTrackerFactory.create(downloadModuleParam, provideContextProvider, provideCacheDataSourceFactoryProvider, provideHttpDataSourceFactoryProvider, provideInteractorInputProvider, provideDownloadManagerProvider, provideConnectManagerProvider, provideGsonProvider, provideVideoDownloadMapperProvider));
    this.provideNotificationBuilderProvider = DoubleCheck.provider(DownloadModule_ProvideNotificationBuilderFactory.create(downloadModuleParam, provideContextProvider));
    // The fetcher receives the same tracker instance that is injected into UmaDownloaderImpl,
    // VideoDownloadService and UmaProvider.
    this.provideCacheMediaSourceFetcherProvider = DoubleCheck.provider(DownloadModule_ProvideCacheMediaSourceFetcherFactory.create(downloadModuleParam, provideContextProvider, provideGsonProvider, provideDownloadTrackerProvider, provideCacheDataSourceFactoryProvider));
  }

  // The inject overloads are chosen by the argument's static type. Each forwards to a private
  // helper that calls the matching setters; the helper's returned instance is ignored.
  @Override
  public void inject(UmaProvider umaProvider) {
    injectUmaProvider(umaProvider);
  }

  @Override
  public void inject(OtherDownloadService downloaderService) {
    injectOtherDownloadService(downloaderService);
  }

  @Override
  public void inject(UmaDownloaderImpl downloader) {
    injectUmaDownloaderImpl(downloader);
  }

  @Override
  public void inject(VideoDownloadService videoDownloadService) {
    injectVideoDownloadService(videoDownloadService);
  }

  @Override
  public void inject(MediaSourceHelperImpl mediaSourceHelperImpl) {
    injectMediaSourceHelperImpl(mediaSourceHelperImpl);
  }

  // Uses the same setters and order as UmaDownloaderImpl_MembersInjector.injectMembers, but the
  // values come straight from this component's cached providers. The first call here can trigger
  // building the whole tracker graph.
  private UmaDownloaderImpl injectUmaDownloaderImpl(UmaDownloaderImpl instance) {
    UmaDownloaderImpl_MembersInjector.injectSetDownloadFilePath(instance, provideDownloadsPathProvider.get());
    UmaDownloaderImpl_MembersInjector.injectSetConnectManager(instance, provideConnectManagerProvider.get());
    UmaDownloaderImpl_MembersInjector.injectSetVideoDownloadTracker(instance, provideDownloadTrackerProvider.get());
    return instance;
  }

  // Injects Gson, the download manager, the tracker and the mapper, in that order. The download
  // manager and mapper handed in here are the same objects the tracker itself was built with.
  private VideoDownloadService injectVideoDownloadService(VideoDownloadService instance) {
    VideoDownloadService_MembersInjector.injectSetGson(instance, provideGsonProvider.get());
    VideoDownloadService_MembersInjector.injectSetSelfDownloadManager(instance, provideDownloadManagerProvider.get());
    VideoDownloadService_MembersInjector.injectSetDownloadTracker(instance, provideDownloadTrackerProvider.get());
    VideoDownloadService_MembersInjector.injectSetVideoDownloadMapper(instance, provideVideoDownloadMapperProvider.get());
    return instance;
  }

  private UmaProvider injectUmaProvider(UmaProvider instance) {
    UmaProvider_MembersInjector.injectSetDownloadTracker(instance, provideDownloadTrackerProvider.get());
    return instance;
  }

  private MediaSourceHelperImpl injectMediaSourceHelperImpl(MediaSourceHelperImpl instance) {
    MediaSourceHelperImpl_MembersInjector.injectSetCacheMediaSourceFetcher(instance, provideCacheMediaSourceFetcherProvider.get());
    return instance;
  }

  // Sets only the download folder File and the notification builder. Of the two, only the builder
  // draws on the Context.
  private OtherDownloadService injectOtherDownloadService(OtherDownloadService instance) {
    OtherDownloadService_MembersInjector.injectSetDownloadDirectory(instance, provideDownloadFolderProvider.get());
    OtherDownloadService_MembersInjector.injectSetNotificationBuilder(instance, provideNotificationBuilderProvider.get());
    return instance;
  }

  // Collects modules before build. Each setter rejects null with a NullPointerException from
  // Preconditions.checkNotNull, and calling a setter twice keeps the last module.
  public static final class Builder {
    public ContextModule contextModule;

    public ExoDbProviderModule exoDbProviderModule;

    public DownloadModule downloadModule;

    public NetworkModule networkModule;

    public GsonModule gsonModule;

    public VisitorModule visitorModule;

    public ConnectManagerModule connectManagerModule;

    public Builder() {
    }

    /**
     * ContextModule and DownloadModule have no default: if either is unset, build throws
     * IllegalStateException naming the missing class. The other five are created with their
     * no-argument constructors when left unset. Those defaults are stored back into the builder's
     * fields, so calling build twice yields two components with separate caches that share the
     * same module objects.
     */
    public DownloadComponent build() {
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      if (exoDbProviderModule == null) {
        this.exoDbProviderModule = new ExoDbProviderModule();
      }
      if (downloadModule == null) {
        throw new IllegalStateException(DownloadModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      if (visitorModule == null) {
        this.visitorModule = new VisitorModule();
      }
      if (connectManagerModule == null) {
        this.connectManagerModule = new ConnectManagerModule();
      }
      return new DaggerDownloadComponent(contextModule, exoDbProviderModule, downloadModule, networkModule, gsonModule, visitorModule, connectManagerModule);
    }

    /**
     * Required: build fails without it, and the context provider it yields feeds most of the other
     * bindings.
     */
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder exoDbProviderModule(ExoDbProviderModule exoDbProviderModule) {
      this.exoDbProviderModule = Preconditions.checkNotNull(exoDbProviderModule);
      return this;
    }

    /**
     * Also required: DownloadModule supplies the download path, cache, manager, tracker and most
     * other download bindings.
     */
    public Builder downloadModule(DownloadModule downloadModule) {
      this.downloadModule = Preconditions.checkNotNull(downloadModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder gsonModule(GsonModule gsonModule) {
      this.gsonModule = Preconditions.checkNotNull(gsonModule);
      return this;
    }

    public Builder visitorModule(VisitorModule visitorModule) {
      this.visitorModule = Preconditions.checkNotNull(visitorModule);
      return this;
    }

    public Builder connectManagerModule(ConnectManagerModule connectManagerModule) {
      this.connectManagerModule = Preconditions.checkNotNull(connectManagerModule);
      return this;
    }
  }
}
