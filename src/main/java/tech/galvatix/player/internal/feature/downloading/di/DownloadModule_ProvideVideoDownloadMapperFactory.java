/*
 * Supplies a VideoDownloadMapper for injection by resolving a CacheDirSpaceHelper, a File and a
 * Gson from their providers and passing them to DownloadModule.provideVideoDownloadMapper. The
 * providers are stored untouched at construction and read only in get(), once each per call. The
 * module's result passes through ProvisionChecks.checkNotNull before it is returned. No instance
 * is cached here, so whether callers share one mapper is decided by the module or the providers.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import com.google.gson.Gson;

import java.io.File;

import javax.inject.Provider;

import valvovia.checks.ProvisionChecks;
import valvovia.inject.ProviderFactory;

import tech.galvatix.player.internal.feature.downloading.domain.CacheDirSpaceHelper;
import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadMapper;

public final class DownloadModule_ProvideVideoDownloadMapperFactory implements ProviderFactory<VideoDownloadMapper> {
    private final DownloadModule module;
    private final Provider<CacheDirSpaceHelper> cacheDirSpaceHelperProvider;
    /**
     * Typed only as File, so which path arrives is set by whatever binding backs this provider,
     * not by this class.
     */
    private final Provider<File> fileProvider;
    private final Provider<Gson> gsonProvider;

    public DownloadModule_ProvideVideoDownloadMapperFactory(DownloadModule downloadModule, Provider<CacheDirSpaceHelper> cacheDirSpaceHelperProvider, Provider<File> fileProvider, Provider<Gson> gsonProvider) {
        this.module = downloadModule;
        this.cacheDirSpaceHelperProvider = cacheDirSpaceHelperProvider;
        this.fileProvider = fileProvider;
        this.gsonProvider = gsonProvider;
    }

    public static DownloadModule_ProvideVideoDownloadMapperFactory create(DownloadModule downloadModule, Provider<CacheDirSpaceHelper> cacheDirSpaceHelperProvider, Provider<File> fileProvider, Provider<Gson> gsonProvider) {
        return new DownloadModule_ProvideVideoDownloadMapperFactory(downloadModule, cacheDirSpaceHelperProvider, fileProvider, gsonProvider);
    }

    public static VideoDownloadMapper provideVideoDownloadMapper(DownloadModule downloadModule, CacheDirSpaceHelper cacheDirSpaceHelper, File file, Gson gson) {
        VideoDownloadMapper provideVideoDownloadMapper = downloadModule.provideVideoDownloadMapper(cacheDirSpaceHelper, file, gson);
        ProvisionChecks.checkNotNull(provideVideoDownloadMapper);
        return provideVideoDownloadMapper;
    }

    @Override
    public VideoDownloadMapper get() {
        // The providers are read in parameter order: space helper first, then the file, then Gson.
        return provideVideoDownloadMapper(this.module, this.cacheDirSpaceHelperProvider.get(), this.fileProvider.get(), this.gsonProvider.get());
    }
}
