package gpm.tnt_premier.di.interceptors

import gpm.tnt_premier.domain.entity.filterNotNullKey
import gpm.tnt_premier.domain.entity.filterNotNullValues
import gpm.tnt_premier.domain.repository.LocalConfigRepo
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Интерцептор для подстановки постоянных параметров UMA API в запросы к нему. Каждый набор
 * параметров приходит в конфиге приложения отдельно и хранится в локальном кеше. В момент перехвата
 * проверяем в кеше нужный набор, и, если он есть, то подставляем его в запрос, а если нет, то
 * стандартно пропускаем запрос в сеть. В запросах использующих дополнительные Query ставится
 * заголовок в котором указывается код необходимых параметров. Код заголовка и параметры
 * приходят в конфиге.
 */
class UmaQueryConfigInterceptor(private val configRepo: LocalConfigRepo) : Interceptor {
    companion object {
        private const val HEADER = "static_query"
    }

    // Параметры UMA запросов с переданным в конфиге кодом, отфильтрованы от null,
    // для каждого запроса составляется список query параметров для передачи в UMA
    private val configQuery: Map<String, Map<String, String>> by lazy {
        // Read from the cache only once, on first use, so later config updates are not picked up.
        // Entries whose code or parameter map is null are dropped, as are null names and values
        // inside a map.
        configRepo.getAppConfigFromCacheSync()
                ?.umaApiQuery
                .orEmpty()
                .mapNotNull { (k, v) ->
                    if (k != null && v != null) {
                        k to v.filterNotNullKey()
                                .filterNotNullValues()
                    } else {
                        null
                    }
                }
                .toMap()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // A missing header or an unknown code gives an empty map, so the request goes out
        // unchanged.
        val query: Map<String, String> = request.headers[HEADER]
                ?.let { e -> configQuery[e] }.orEmpty()
        if (query.isNotEmpty()) {
            // The header is removed only when parameters are added; otherwise it stays on the
            // request.
            val newRequest = request.newBuilder().removeHeader(HEADER)
            val builder = request.url.newBuilder()
            // addQueryParameter appends, so a name already in the URL ends up twice.
            query.entries.forEach { (k, v) -> builder.addQueryParameter(k, v) }
            request = newRequest.url(builder.build()).build()
        }
        return chain.proceed(request)
    }
}
