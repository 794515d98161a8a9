/*
 * Dagger module for the content API stack. One OkHttpClient, which carries the profile-update
 * interceptor, is shared by the E instance, by the NetworkClient that posts to the main looper,
 * and by other modules. The repository, interactor and UmaProvider are layered on top of it.
 * base_url must be set before provideRetrofit first runs, because that singleton reads the URL
 * only then.
 */
package tech.galvatix.player.internal.core.di

import android.content.Context
import android.os.Handler

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import valvovia.AA.a
import valvovia.zA.E

import okhttp3.OkHttpClient

import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.utils.Utils
import tech.galvatix.player.internal.feature.content.uma.UmaProvider
import tech.galvatix.player.internal.feature.content.uma.data.repository.NetworkClient
import tech.galvatix.player.internal.feature.content.uma.data.repository.ProfileUpdateInterceptor
import tech.galvatix.player.internal.feature.content.uma.data.repository.RepositoryNetwork
import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.NetworkClientImpl
import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.RepositoryNetworkImpl
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorInput
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.impl.UmaInteractorImpl
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerProfileVisitor
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitorInput
import tech.galvatix.player.internal.feature.statistics.utils.StatUtils

@Module
internal class NetworkModule {

    companion object {

        /** Использует [Volatile] для того, чтобы синхронизировать доступ к переменной в разных потоках. */
        @Volatile
        var base_url: String = ""
            set(value) {
                field = "$value/api/"
            }
    }

    @Provides
    @Singleton
    fun getDrmTypes(@ApplicationContext context: Context): Array<String?> {
        // The array is in preference order and feeds availableDrmTypesInFavorOrder. Android TV
        // puts playready_dash first; other devices offer only widevine_dash, then aes_hls.
        return if (Utils.isAndroidTV(context)) {
            arrayOf("playready_dash", "widevine_dash", "aes_hls")
        } else {
            arrayOf("widevine_dash", "aes_hls")
        }
    }

    @Provides
    @Singleton
    fun provideHttpClient(visitor: UmaPlayerProfileVisitor): OkHttpClient {
        // In OkHttp, zero disables the connect, read and write timeouts. Only the 15-second call
        // timeout bounds a whole request.
        return OkHttpClient.Builder()
            .connectTimeout(0, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.SECONDS)
            .writeTimeout(0, TimeUnit.SECONDS)
            .callTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(ProfileUpdateInterceptor(visitor))
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): E {
        val retrofitBuilder = E.b()

        // Falls back to the default host when no valid scheme was configured
        if (!(base_url.startsWith("https://") ||
            base_url.startsWith("http://"))
        ) {
            base_url = "https://content.example"
        }

        // This must follow the check so that only a URL with an http or https prefix is passed on.
        retrofitBuilder.c(base_url)
        retrofitBuilder.e(okHttpClient)
        // This uses a new Gson rather than the injected binding, so Gson settings from the graph
        // do not apply here.
        retrofitBuilder.b(a.a(Gson()))
        return retrofitBuilder.d()
    }

    @Provides
    @Singleton
    fun provideNetworkClient(
        @UndefinedContext context: Context,
        okHttpClient: OkHttpClient
    ): NetworkClient {
        // The Handler is bound to the context's main looper, so anything NetworkClientImpl posts
        // through it runs on the main thread.
        return NetworkClientImpl(
            httpClient = okHttpClient,
            handler = Handler(context.mainLooper)
        )
    }

    @Provides
    @Singleton
    fun provideRepository(
        client: NetworkClient,
        gson: Gson
    ): RepositoryNetwork {
        return RepositoryNetworkImpl(
            networkClient = client,
            gson = gson
        )
    }

    @Provides
    @Singleton
    fun provideInteractorInput(
        @UndefinedContext context: Context,
        gson: Gson,
        drmTypes: Array<String?>,
        repository: RepositoryNetwork
    ): UmaInteractorInput {
        // The referer is computed once, when the singleton interactor is first created.
        val referer = StatUtils.getReferer(context)
        return UmaInteractorImpl(
            repo = repository,
            availableDrmTypesInFavorOrder = drmTypes,
            referer = referer,
            gson = gson
        )
    }

    @Provides
    @Singleton
    fun provideProvider(
        componentEventManager: ComponentEventManager,
        interactorInput: UmaInteractorInput,
        visitorInput: UmaPlayerVisitorInput,
        gson: Gson
    ): UmaProvider {
        return UmaProvider(
            componentEventManager = componentEventManager,
            interactorInput = interactorInput,
            visitor = visitorInput,
            gson = gson
        )
    }
}
