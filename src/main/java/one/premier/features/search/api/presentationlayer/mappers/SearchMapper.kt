package one.premier.features.search.api.presentationlayer.mappers

import android.content.Context
import gpm.tnt_premier.objects.AppConfig
import gpm.tnt_premier.objects.search.DisplayText
import one.premier.features.search.api.R
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

class SearchMapper {
    /**
     * Context is looked up on first mapping, but Koin must be started before this mapper is
     * constructed.
     */
    private val context: Lazy<Context> = run {
        val rootScope = KoinJavaComponent.getKoin().scopeRegistry.rootScope
        lazy(KoinPlatformTools.defaultLazyMode()) {
            rootScope.get<Context>(Context::class, null, null)
        }
    }

    /**
     * Each text falls back to its bundled string on its own when config.search or that field is
     * null. The error field is always empty.
     */
    fun mapDisplayText(config: AppConfig): DisplayText {
        return DisplayText(
            hint = config.search?.hint ?: context.value.getString(R.string.search_hint),
            prompt = config.search?.prompt ?: context.value.getString(R.string.search_prompt),
            empty = config.search?.empty ?: context.value.getString(R.string.search_empty),
            error = ""
        );
    }

    fun mapError(error: String): Throwable {
        return Throwable(error)
    }
}
