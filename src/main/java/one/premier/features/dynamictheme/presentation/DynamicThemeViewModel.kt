/*
 * Reduces the mobile or TV theme flow to one nullable background picture URL, read via
 * backgroundUrl(); both loaders write that state, so the latest emission from either wins.
 */
package one.premier.features.dynamictheme.presentation

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import one.premier.features.dynamictheme.buisenesslayer.usecases.getThemesForMobile
import one.premier.features.dynamictheme.buisenesslayer.usecases.getThemesForTV

class DynamicThemeViewModel : ViewModel() {

    protected val backgroundUrl: MutableStateFlow<String?> = MutableStateFlow(null)

    suspend fun getDynamicThemesForMobile() {
        // Suspends until the flow ends; an empty list or any null link in the chain sets null.
        getThemesForMobile().collectLatest { themes ->
            backgroundUrl.value = themes.firstOrNull()?.schemaConfigurations?.firstOrNull()?.picture?.url
        }
    }

    suspend fun getDynamicThemesForTV() {
        getThemesForTV().collectLatest { themes ->
            backgroundUrl.value = themes.firstOrNull()?.schemaConfigurations?.firstOrNull()?.picture?.url
        }
    }

    fun backgroundUrl(): MutableStateFlow<String?> = backgroundUrl
}
