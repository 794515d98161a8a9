package one.premier.feature.service.products.impl.data.network

import one.premier.feature.service.products.impl.data.network.entity.ServiceProductsResponseDto
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * API для работы с сервис продуктами.
 */
internal interface ServiceProductsApi {

    /**
     * Получить список сервис плюсов.
     *
     * @param platform Наименование сервиса для которого необходим list сервис плюсов.
     */
    @GET("/app/v2/service-tariffs")
    suspend fun getServiceProducts(
        @Query("platform") platform: String,
    ): ServiceProductsResponseDto
}
