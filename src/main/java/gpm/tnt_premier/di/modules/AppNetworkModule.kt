package gpm.tnt_premier.di.modules

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import com.google.gson.Gson
import gpm.tnt_premier.common.di.HyperCommentsErrorMapper
import gpm.tnt_premier.common.di.HyperCommentsGson
import gpm.tnt_premier.data.ApiUrls
import gpm.tnt_premier.data.mappers.apiErrorMappers.ApiErrorMapper
import gpm.tnt_premier.data.mappers.apiErrorMappers.HyperCommentsApiErrorMapper
import gpm.tnt_premier.di.providers.CookieProvider
import gpm.tnt_premier.di.providers.GpmUmaAuthCookiePersistorProvider
import gpm.tnt_premier.di.providers.HyperCommentsGsonProvider
import gpm.tnt_premier.domain.entity.ApiUrlProvider
import toothpick.config.Module

/**
 * Network-wide bindings: the API urls, the UMA cookie persistor with the one cookie jar over it,
 * and the named Gson and error mapper of the comments API. All but the error mapper are built once.
 */
class AppNetworkModule : Module() {
    init {
        bind(ApiUrlProvider::class.java).to(ApiUrls::class.java).singletonInScope()
        bind(CookiePersistor::class.java).toProvider(GpmUmaAuthCookiePersistorProvider::class.java).providesSingletonInScope()
        bind(PersistentCookieJar::class.java).toProvider(CookieProvider::class.java).providesSingletonInScope()
        bind(Gson::class.java).withName(HyperCommentsGson::class.java)
            .toProvider(HyperCommentsGsonProvider::class.java).providesSingletonInScope()
        bind(ApiErrorMapper::class.java).withName(HyperCommentsErrorMapper::class.java)
            .to(HyperCommentsApiErrorMapper::class.java)
    }
}
