/*
 * Wires the download feature's object graph and injects it into five kinds of objects:
 * UmaDownloaderImpl, OtherDownloadService, MediaSourceHelperImpl, VideoDownloadService and
 * UmaProvider. A Builder collects module instances, creates defaults for the optional ones and
 * passes all nine to DownloadComponentImpl. Its initialize method turns each binding into a
 * factory wrapped by c.b and stores it in a field. The inject methods later read those fields and
 * hand the values to each target's static MembersInjector helpers, so targets receive dependencies
 * after they have been constructed elsewhere.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import androidx.media3.exoplayer.offline.DownloadManager;

import com.google.gson.Gson;

import java.io.File;

import valvovia.F1.r;
import valvovia.Kl.a;
import valvovia.Qg.c;
import valvovia.Qg.i;

import tech.galvatix.player.internal.core.ConnectManager;
import tech.galvatix.player.internal.core.di.ApplicationContextModule;
import tech.galvatix.player.internal.core.di.ApplicationContextModule_ProvideApplicationContextFactory;
import tech.galvatix.player.internal.core.di.ExoDbProviderModule;
import tech.galvatix.player.internal.core.di.ExoDbProviderModule_ProvideExoDbProviderFactory;
import tech.galvatix.player.internal.core.di.GsonModule;
import tech.galvatix.player.internal.core.di.GsonModule_ProvideGsonFactory;
import tech.galvatix.player.internal.core.di.NetworkModule;
import tech.galvatix.player.internal.core.di.NetworkModule_GetDrmTypesFactory;
import tech.galvatix.player.internal.core.di.NetworkModule_ProvideHttpClientFactory;
import tech.galvatix.player.internal.core.di.NetworkModule_ProvideInteractorInputFactory;
import tech.galvatix.player.internal.core.di.NetworkModule_ProvideNetworkClientFactory;
import tech.galvatix.player.internal.core.di.NetworkModule_ProvideRepositoryFactory;
import tech.galvatix.player.internal.core.di.UndefinedContextModule;
import tech.galvatix.player.internal.core.di.UndefinedContextModule_ProvideContextFactory;
import tech.galvatix.player.internal.core.di.VisitorModule;
import tech.galvatix.player.internal.core.di.VisitorModule_ProvideProfileVisitorFactory;
import tech.galvatix.player.internal.core.di.VisitorModule_ProvideVisitorFactory;
import tech.galvatix.player.internal.feature.content.uma.UmaProvider;
import tech.galvatix.player.internal.feature.content.uma.UmaProvider_MembersInjector;
import tech.galvatix.player.internal.feature.downloading.UmaDownloaderImpl;
import tech.galvatix.player.internal.feature.downloading.UmaDownloaderImpl_MembersInjector;
import tech.galvatix.player.internal.feature.downloading.other.OtherDownloadService;
import tech.galvatix.player.internal.feature.downloading.other.OtherDownloadService_MembersInjector;
import tech.galvatix.player.internal.feature.downloading.video.CacheMediaSourceFetcher;
import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadMapper;
import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadTracker;
import tech.galvatix.player.internal.feature.downloading.video.service.VideoDownloadService;
import tech.galvatix.player.internal.feature.downloading.video.service.VideoDownloadService_MembersInjector;
import tech.galvatix.player.internal.feature.playback.content.MediaSourceHelperImpl;
import tech.galvatix.player.internal.feature.playback.content.MediaSourceHelperImpl_MembersInjector;

/**
 * Holds no state; the private constructor blocks instances, so builder is the only way in.
 */
public final class DaggerDownloadComponent {
    private DaggerDownloadComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * One component instance owns one set of binding fields, so two components built separately
     * hold separate fields and separate wrapped factories.
     */
    private static final class DownloadComponentImpl implements DownloadComponent {
        private DownloadComponentImpl(UndefinedContextModule undefinedContextModuleParam, ApplicationContextModule applicationContextModuleParam, ExoDbProviderModule exoDbProviderModuleParam, DownloadModule downloadModuleParam, NotificationModule notificationModuleParam, NetworkModule networkModuleParam, GsonModule gsonModuleParam, VisitorModule visitorModuleParam, ConnectManagerModule connectManagerModuleParam) {
            initialize(undefinedContextModuleParam, applicationContextModuleParam, exoDbProviderModuleParam, downloadModuleParam, notificationModuleParam, networkModuleParam, gsonModuleParam, visitorModuleParam, connectManagerModuleParam);
        }

        /**
         * The order of these assignments matters because each factory captures its dependency
         * fields at the moment it is created. A field must be assigned before any line that passes
         * it; moving the context line below connectManager, for example, would hand a null
         * provider to ConnectManagerModule_ProvideConnectManagerFactory. Nothing here calls get,
         * so creating the actual objects is left to later reads.
         */
        private void initialize(final UndefinedContextModule undefinedContextModuleParam, final ApplicationContextModule applicationContextModuleParam, final ExoDbProviderModule exoDbProviderModuleParam, final DownloadModule downloadModuleParam, final NotificationModule notificationModuleParam, final NetworkModule networkModuleParam, final GsonModule gsonModuleParam, final VisitorModule visitorModuleParam, final ConnectManagerModule connectManagerModuleParam) {
            // downloadsPath feeds both the HTTP data source factory below and UmaDownloaderImpl's
            // file path.
            this.downloadsPath = c.b(DownloadModule_ProvideDownloadsPathFactory.create(downloadModuleParam));
            this.context = c.b(UndefinedContextModule_ProvideContextFactory.create(undefinedContextModuleParam));
            this.connectManager = c.b(ConnectManagerModule_ProvideConnectManagerFactory.create(connectManagerModuleParam, this.context));
            this.httpDataSourceFactory = c.b(DownloadModule_ProvideHttpDataSourceFactoryFactory.create(downloadModuleParam, this.downloadsPath));
            this.applicationContext = c.b(ApplicationContextModule_ProvideApplicationContextFactory.create(applicationContextModuleParam));
            // The database provider is built on the application context, as are drmTypes. The
            // connect manager, network client, interactor input, download manager, tracker and
            // notification builder take the UndefinedContextModule context instead.
            this.exoDbProvider = c.b(ExoDbProviderModule_ProvideExoDbProviderFactory.create(exoDbProviderModuleParam, this.applicationContext));
            this.downloadCache = c.b(DownloadModule_ProvideDownloadCacheFactory.create(downloadModuleParam, this.exoDbProvider));
            // This single cache data source factory combines the HTTP source with the download
            // cache, and it is shared by the download manager, the tracker and the cache media
            // source fetcher.
            this.cacheDataSourceFactory = c.b(DownloadModule_ProvideCacheDataSourceFactoryFactory.create(downloadModuleParam, this.httpDataSourceFactory, this.downloadCache));
            this.gson = c.b(GsonModule_ProvideGsonFactory.create(gsonModuleParam));
            this.drmTypes = c.b(NetworkModule_GetDrmTypesFactory.create(networkModuleParam, this.applicationContext));
            // The network chain runs visitor, profile visitor, HTTP client, network client,
            // repository and then interactor input, each feeding the next. gson and drmTypes must
            // already be set because interactorInput also takes them.
            this.visitor = c.b(VisitorModule_ProvideVisitorFactory.create(visitorModuleParam));
            this.profileVisitor = c.b(VisitorModule_ProvideProfileVisitorFactory.create(visitorModuleParam, this.visitor));
            this.httpClient = c.b(NetworkModule_ProvideHttpClientFactory.create(networkModuleParam, this.profileVisitor));
            this.networkClient = c.b(NetworkModule_ProvideNetworkClientFactory.create(networkModuleParam, this.context, this.httpClient));
            this.repository = c.b(NetworkModule_ProvideRepositoryFactory.create(networkModuleParam, this.networkClient, this.gson));
            this.interactorInput = c.b(NetworkModule_ProvideInteractorInputFactory.create(networkModuleParam, this.context, this.gson, this.drmTypes, this.repository));
            // Uses the same database provider as the download cache, so the cache and the download
            // manager read the same database binding.
            this.downloadManager = c.b(DownloadModule_ProvideDownloadManagerFactory.create(downloadModuleParam, this.context, this.exoDbProvider, this.cacheDataSourceFactory));
            this.cacheDirSpaceHelper = c.b(DownloadModule_ProvideCacheDirSpaceHelperFactory.create(downloadModuleParam));
            this.downloadFolder = c.b(DownloadModule_ProvideDownloadFolderFactory.create(downloadModuleParam));
            // cacheDirSpaceHelper, downloadFolder and gson must stay above this line because the
            // mapper takes all three.
            this.videoDownloadMapper = c.b(DownloadModule_ProvideVideoDownloadMapperFactory.create(downloadModuleParam, this.cacheDirSpaceHelper, this.downloadFolder, this.gson));
            // The widest binding: eight dependencies plus the module, so every line above except
            // notificationBuilder must run first. Its result goes to UmaDownloaderImpl,
            // VideoDownloadService, UmaProvider and the cache media source fetcher.
            this.downloadTracker = c.b(DownloadModule_ProvideDownloadTrackerFactory.create(downloadModuleParam, this.context, this.cacheDataSourceFactory, this.httpDataSourceFactory, this.interactorInput, this.downloadManager, this.connectManager, this.gson, this.videoDownloadMapper));
            // The notification builder only reaches OtherDownloadService.
            this.notificationBuilder = c.b(NotificationModule_ProvideNotificationBuilderFactory.create(notificationModuleParam, this.context));
            // Comes last because it needs downloadTracker, which itself needs most of the graph.
            this.cacheMediaSourceFetcher = c.b(DownloadModule_ProvideCacheMediaSourceFetcherFactory.create(downloadModuleParam, this.gson, this.downloadTracker, this.cacheDataSourceFactory));
        }

        /**
         * Each public inject overload forwards to a private helper that returns the instance; that
         * return value is dropped here.
         */
        @Override
        public void inject(UmaDownloaderImpl umaDownloader) {
            injectUmaDownloaderImpl(umaDownloader);
        }

        @Override
        public void inject(OtherDownloadService otherDownloadService) {
            injectOtherDownloadService(otherDownloadService);
        }

        @Override
        public void inject(MediaSourceHelperImpl mediaSourceHelperImpl) {
            injectMediaSourceHelperImpl(mediaSourceHelperImpl);
        }

        @Override
        public void inject(VideoDownloadService videoDownloadService) {
            injectVideoDownloadService(videoDownloadService);
        }

        @Override
        public void inject(UmaProvider sdkProvider) {
            injectUmaProvider(sdkProvider);
        }

        /**
         * Each field holds the wrapped factory for one binding. They are typed only as i, so every
         * read in the inject helpers below casts the result of get to the type the setter expects.
         */
        private i downloadsPath;

        private i context;

        private i connectManager;

        private i httpDataSourceFactory;

        private i applicationContext;

        private i exoDbProvider;

        private i downloadCache;

        private i cacheDataSourceFactory;

        private i gson;

        private i drmTypes;

        private i visitor;

        private i profileVisitor;

        private i httpClient;

        private i networkClient;

        private i repository;

        private i interactorInput;

        private i downloadManager;

        private i cacheDirSpaceHelper;

        private i downloadFolder;

        private i videoDownloadMapper;

        private i downloadTracker;

        private i notificationBuilder;

        private i cacheMediaSourceFetcher;

        /**
         * Sets path, connect manager and tracker in the same order as
         * UmaDownloaderImpl_MembersInjector.injectMembers, but reads from this component's fields
         * instead of that class's Provider fields.
         */
        private UmaDownloaderImpl injectUmaDownloaderImpl(UmaDownloaderImpl instance) {
            UmaDownloaderImpl_MembersInjector.injectSetDownloadFilePath(instance, (String) this.downloadsPath.get());
            UmaDownloaderImpl_MembersInjector.injectSetConnectManager(instance, (ConnectManager) this.connectManager.get());
            UmaDownloaderImpl_MembersInjector.injectSetVideoDownloadTracker(instance, (VideoDownloadTracker) this.downloadTracker.get());
            return instance;
        }

        /**
         * Receives the download folder File, the same binding the video download mapper uses, plus
         * the notification builder cast to r.
         */
        private OtherDownloadService injectOtherDownloadService(OtherDownloadService instance) {
            OtherDownloadService_MembersInjector.injectSetDownloadDirectory(instance, (File) this.downloadFolder.get());
            OtherDownloadService_MembersInjector.injectSetNotificationBuilder(instance, (r) this.notificationBuilder.get());
            return instance;
        }

        /**
         * Only the cache media source fetcher is set here, but reading it resolves the tracker and
         * the cache data source chain behind it.
         */
        private MediaSourceHelperImpl injectMediaSourceHelperImpl(MediaSourceHelperImpl instance) {
            MediaSourceHelperImpl_MembersInjector.injectSetCacheMediaSourceFetcher(instance, (CacheMediaSourceFetcher) this.cacheMediaSourceFetcher.get());
            return instance;
        }

        /**
         * Reads the same downloadTracker field as UmaDownloaderImpl and UmaProvider. Whatever that
         * field returns on each get is what each of them receives.
         */
        private VideoDownloadService injectVideoDownloadService(VideoDownloadService instance) {
            VideoDownloadService_MembersInjector.injectSetGson(instance, (Gson) this.gson.get());
            VideoDownloadService_MembersInjector.injectSetSelfDownloadManager(instance, (DownloadManager) this.downloadManager.get());
            VideoDownloadService_MembersInjector.injectSetDownloadTracker(instance, (VideoDownloadTracker) this.downloadTracker.get());
            VideoDownloadService_MembersInjector.injectSetVideoDownloadMapper(instance, (VideoDownloadMapper) this.videoDownloadMapper.get());
            return instance;
        }

        /**
         * UmaProvider needs only the tracker.
         */
        private UmaProvider injectUmaProvider(UmaProvider instance) {
            UmaProvider_MembersInjector.injectSetDownloadTracker(instance, (VideoDownloadTracker) this.downloadTracker.get());
            return instance;
        }
    }

    /**
     * Collects the nine module instances. Each setter returns this for chaining, and build fills
     * in the modules that have defaults.
     */
    public static final class Builder {
        private UndefinedContextModule undefinedContextModule;

        private ApplicationContextModule applicationContextModule;

        private ExoDbProviderModule exoDbProviderModule;

        private DownloadModule downloadModule;

        private NotificationModule notificationModule;

        private NetworkModule networkModule;

        private GsonModule gsonModule;

        private VisitorModule visitorModule;

        private ConnectManagerModule connectManagerModule;

        private Builder() {
        }

        public Builder undefinedContextModule(UndefinedContextModule undefinedContextModule) {
            // getClass throws NullPointerException on a null module, so a null argument fails at
            // this call rather than at build. Every setter below follows the same pattern.
            undefinedContextModule.getClass();
            this.undefinedContextModule = undefinedContextModule;
            return this;
        }

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            applicationContextModule.getClass();
            this.applicationContextModule = applicationContextModule;
            return this;
        }

        public Builder exoDbProviderModule(ExoDbProviderModule exoDbProviderModule) {
            exoDbProviderModule.getClass();
            this.exoDbProviderModule = exoDbProviderModule;
            return this;
        }

        public Builder downloadModule(DownloadModule downloadModule) {
            downloadModule.getClass();
            this.downloadModule = downloadModule;
            return this;
        }

        public Builder notificationModule(NotificationModule notificationModule) {
            notificationModule.getClass();
            this.notificationModule = notificationModule;
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            networkModule.getClass();
            this.networkModule = networkModule;
            return this;
        }

        public Builder gsonModule(GsonModule gsonModule) {
            gsonModule.getClass();
            this.gsonModule = gsonModule;
            return this;
        }

        public Builder visitorModule(VisitorModule visitorModule) {
            visitorModule.getClass();
            this.visitorModule = visitorModule;
            return this;
        }

        public Builder connectManagerModule(ConnectManagerModule connectManagerModule) {
            connectManagerModule.getClass();
            this.connectManagerModule = connectManagerModule;
            return this;
        }

        /**
         * Three modules have no default: UndefinedContextModule, ApplicationContextModule and
         * DownloadModule are each passed to a.a with their class. The other six are created with
         * their no-argument constructors when unset.
         */
        public DownloadComponent build() {
            a.a(UndefinedContextModule.class, this.undefinedContextModule);
            a.a(ApplicationContextModule.class, this.applicationContextModule);
            // A default is created only when the caller supplied none, so a module passed to the
            // setter is always kept.
            if (this.exoDbProviderModule == null) {
                this.exoDbProviderModule = new ExoDbProviderModule();
            }
            a.a(DownloadModule.class, this.downloadModule);
            if (this.notificationModule == null) {
                this.notificationModule = new NotificationModule();
            }
            if (this.networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (this.gsonModule == null) {
                this.gsonModule = new GsonModule();
            }
            if (this.visitorModule == null) {
                this.visitorModule = new VisitorModule();
            }
            if (this.connectManagerModule == null) {
                this.connectManagerModule = new ConnectManagerModule();
            }
            // Builder fields are not cleared, so a second build call creates another component
            // from the same module instances, including any defaults created on the first call.
            return new DownloadComponentImpl(this.undefinedContextModule, this.applicationContextModule, this.exoDbProviderModule, this.downloadModule, this.notificationModule, this.networkModule, this.gsonModule, this.visitorModule, this.connectManagerModule);
        }
    }
}
