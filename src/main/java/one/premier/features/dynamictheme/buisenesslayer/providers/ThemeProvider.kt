/*
 * Fetches dynamic themes from the remote profile accessor and keeps them in an injected cache
 * under one key, THEMES_CACHE. getDynamicThemes writes the fetched list, and setDynamicTheme
 * overwrites it with a single theme. getDynamicTheme and getColor read only the first cached
 * theme, so the last write decides what they return. The cache and the accessor are both resolved
 * lazily through Injector on first use.
 */
package one.premier.features.dynamictheme.buisenesslayer.providers

import android.graphics.Color
import gpm.premier.component.businesslayer.providers.AbstractCoroutineProvider
import gpm.premier.component.datalayer.accessors.ICache
import gpm.tnt_premier.objects.dynamictheme.DynamicTheme
import gpm.tnt_premier.objects.dynamictheme.DynamicThemeResponse
import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor
import one.premier.base.injector.Injector
import one.premier.features.dynamictheme.buisenesslayer.IThemeProvider

class ThemeProvider : AbstractCoroutineProvider(), IThemeProvider {

    private val cacheLazy = lazy { Injector.inject(THEMES_CACHE, ICache::class.java) }
    protected val cache: ICache by cacheLazy
    private val remoteProfileAccessorLazy = lazy { Injector.inject(null, IUmaProfileOnlineAccessor::class.java) }
    protected val remoteProfileAccessor: IUmaProfileOnlineAccessor by remoteProfileAccessorLazy

    /**
     * Backs the list stored under THEMES_CACHE; the setter passes 2147483647L (Int.MAX_VALUE) as
     * put's third argument, which setDynamicTheme does not pass.
     */
    protected var themesFromCache: List<DynamicTheme>?
        get() = cache.get<List<DynamicTheme>?>(THEMES_CACHE)
        set(value) = cache.put(THEMES_CACHE, value, 2147483647L)

    protected fun getChangedColor(name: String): Int? {
        // Flattens the first theme's configurations into their elements' values and maps each
        // token name, with '-' turned into '_', to its color string; a repeated name keeps the
        // last value, and an empty cache gives an empty map.
        val changedThemeColors: Map<String?, String?> = (themesFromCache?.firstOrNull()?.schemaConfigurations?.flatMap { it.elements.orEmpty() }?.flatMap { it.values.orEmpty() }?.associate {
            it.tokenName?.replace('-', '_') to it.value
        } ?: emptyMap<String?, String?>())

        // Example: tokenName "bg-main" with value "#FF0000" answers name "bg_main" with -65536
        // (0xFFFF0000); an unknown name gives null, and a string that parseColor rejects is caught
        // and also gives null.
        return try {
            val color = changedThemeColors.entries.firstOrNull { it.key == name }?.let {
                Color.parseColor(it.value)
            }
            color
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    override fun getColor(name: String): Int? {
        return getChangedColor(name)
    }

    override fun getDynamicTheme(): DynamicTheme? {
        return cache.get<List<DynamicTheme>>(THEMES_CACHE)?.firstOrNull()
    }

    override suspend fun getDynamicThemes(client: String): List<DynamicTheme>? {
        val themes = remoteProfileAccessor.getThemes(client)
        // Because of the nullable cast, a null response result stores null; the return value is
        // read back from the cache, not taken from the response.
        themesFromCache = (themes.result as DynamicThemeResponse?)?.result
        return themesFromCache
    }

    override fun setDynamicTheme(dynamicTheme: DynamicTheme) {
        // Replaces the cached list with only this theme, so getDynamicTheme and getColor use it
        // until getDynamicThemes writes again.
        cache.put(THEMES_CACHE, listOf(dynamicTheme))
    }

    companion object {
        const val THEMES_CACHE = "themesCache"
    }
}
