package tech.galvatix.player.internal.feature.markup

import android.util.ArrayMap
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.component.statistic.Stat
import tech.galvatix.player.pub.config.SessionIdCallback

/**
 * Component enclosing all logic related to markup.
 */
internal class MarkupComponent(
    private val markupRepository: MarkupRepository,
    private val playerParametersHolder: MarkupParametersHolder,
    private val advertParametersHolder: MarkupParametersHolder
) {

    /**
     * These stay null until setup runs. Before that, updateStatisticsData still sets holder data
     * but registers and unregisters nothing.
     */
    private var registerComponent: ((Component) -> Unit)? = null
    private var unregisterComponent: ((Component) -> Unit)? = null

    /**
     * Sets the markup headers, the session id callback and the callbacks
     * used to register and unregister the parameter holders.
     */
    fun setup(
        headers: ArrayMap<String, String>,
        sessionIdCallback: SessionIdCallback?,
        registerComponent: (Component) -> Unit,
        unregisterComponent: (Component) -> Unit
    ) {
        markupRepository.setHeaders(headers)
        playerParametersHolder.setSessionIdCallback(sessionIdCallback)
        advertParametersHolder.setSessionIdCallback(sessionIdCallback)

        this.registerComponent = registerComponent
        this.unregisterComponent = unregisterComponent
    }

    /**
     * Passes the statistics to the parameter holders and registers them;
     * a null or empty list unregisters them.
     */
    fun updateStatisticsData(stats: List<Stat>?) {
        // Unregistering does not clear statistics already set on the holders; they keep the last
        // non-empty list.
        if (stats.isNullOrEmpty()) {
            unregisterComponent?.invoke(playerParametersHolder)
            unregisterComponent?.invoke(advertParametersHolder)
        } else {
            // Statistics are set before registration, so each holder already has data once it is
            // registered.
            playerParametersHolder.setStatisticsData(stats)
            advertParametersHolder.setStatisticsData(stats)

            registerComponent?.invoke(playerParametersHolder)
            registerComponent?.invoke(advertParametersHolder)
        }
    }
}
