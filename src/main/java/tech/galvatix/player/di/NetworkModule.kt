/*
 * Dagger module that builds the UMA network stack as singletons. An OkHttpClient carrying a
 * profile-update interceptor goes into NetworkClientImpl, which goes into RepositoryNetworkImpl.
 * That repository, the DRM type list and a referer from StatUtils feed UmaInteractorImpl, which
 * ends up in UmaProvider. Dagger resolves the build order from these parameter dependencies, so no
 * provider calls another directly.
 */
package tech.galvatix.player.di

import android.content.Context
import android.os.Handler
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import tech.galvatix.player.common.utils.Utils
import tech.galvatix.player.components.controller.ComponentEventManager
import tech.galvatix.player.components.statistic.utils.StatUtils
import tech.galvatix.player.uma.UmaProvider
import tech.galvatix.player.uma.data.repository.NetworkClient
import tech.galvatix.player.uma.data.repository.ProfileUpdateInterceptor
import tech.galvatix.player.uma.data.repository.RepositoryNetwork
import tech.galvatix.player.uma.data.repository.impl.NetworkClientImpl
import tech.galvatix.player.uma.data.repository.impl.RepositoryNetworkImpl
import tech.galvatix.player.uma.domain.interactor.UmaInteractorInput
import tech.galvatix.player.uma.domain.interactor.impl.UmaInteractorImpl
import tech.galvatix.player.uma.model.visitor.UmaPlayerProfileVisitor
import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitorInput

@Module
class NetworkModule {

    // Android TV devices additionally support PlayReady
    @Provides
    @Singleton
    fun getDrmTypes(context: Context): Array<String> {
        // Because the result is a singleton, the Android TV check runs once per component, and
        // every consumer shares the same array.
        return if (Utils.isAndroidTV(context)) {
            arrayOf("playready_dash", "widevine_dash", "aes_hls")
        } else {
            arrayOf("widevine_dash", "aes_hls")
        }
    }

    @Provides
    @Singleton
    fun provideHttpClient(visitor: UmaPlayerProfileVisitor): OkHttpClient {
        // Starts from a default client's builder, so every request sent through this client passes
        // through ProfileUpdateInterceptor with the injected visitor.
        return OkHttpClient().newBuilder()
            .addInterceptor(ProfileUpdateInterceptor(visitor))
            .build()
    }

    /**
     * The Handler is bound to the main looper from the context, so it targets the main thread
     * whichever thread Dagger builds it on.
     */
    @Provides
    @Singleton
    fun provideNetworkClient(context: Context, okHttpClient: OkHttpClient): NetworkClient =
        NetworkClientImpl(okHttpClient, Handler(context.mainLooper))

    @Provides
    @Singleton
    fun provideRepository(client: NetworkClient, gson: Gson): RepositoryNetwork =
        RepositoryNetworkImpl(client, gson)

    @Provides
    @Singleton
    fun provideInteractorInput(context: Context, gson: Gson, drmTypes: Array<String>, repository: RepositoryNetwork): UmaInteractorInput {
        // The referer is read once, when this singleton is first built, and is not refreshed
        // afterwards.
        return UmaInteractorImpl(repository, drmTypes, StatUtils.getReferer(context), gson)
    }

    @Provides
    @Singleton
    fun provideProvider(componentEventManager: ComponentEventManager, interactorInput: UmaInteractorInput,
                        visitorInput: UmaPlayerVisitorInput, gson: Gson): UmaProvider =
        UmaProvider(componentEventManager, interactorInput, visitorInput, gson)
}
