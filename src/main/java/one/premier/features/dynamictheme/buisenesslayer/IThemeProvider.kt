/*
 * Contract for fetching, storing and reading dynamic themes, and for looking up one color by token
 * name.
 */
package one.premier.features.dynamictheme.buisenesslayer

import gpm.tnt_premier.objects.dynamictheme.DynamicTheme

interface IThemeProvider {
    suspend fun getDynamicThemes(client: String): List<DynamicTheme>?
    fun getDynamicTheme(): DynamicTheme?
    fun setDynamicTheme(dynamicTheme: DynamicTheme)
    fun getColor(name: String): Int?
}
