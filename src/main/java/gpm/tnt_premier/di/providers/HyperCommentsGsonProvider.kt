/*
 * Builds the Gson used for HyperComments responses. It registers custom deserializers for
 * ApiResponse and ProfileConfigResponse and sets a fixed date pattern. Each get() call creates a
 * new Gson.
 */
package gpm.tnt_premier.di.providers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.server.datalayer.serializers.ApiResponseDeserializer
import gpm.tnt_premier.server.datalayer.serializers.ConfigProfileDeserializer
import javax.inject.Inject
import javax.inject.Provider

class HyperCommentsGsonProvider @Inject constructor() : Provider<Gson> {

    override fun get(): Gson = GsonBuilder()
        .registerTypeAdapter(
            ApiResponse::class.java,
            ApiResponseDeserializer()
        )
        .registerTypeAdapter(
            ProfileConfigResponse::class.java,
            ConfigProfileDeserializer()
        )
        .setDateFormat("EE, dd MMM yyyy HH:mm:ss z")
        .create()
}
