/*
 * Reads the config name from a string resource named app_config_name. The resource is found by
 * name in the app package at runtime rather than through a compiled R reference.
 */
package one.premier.feature.support.info.impl.data

import android.content.Context
import one.premier.feature.support.info.impl.domain.SupportInfoConfigNameRepository

internal class SupportInfoConfigNameRepositoryImpl(
    private val context: Context
) : SupportInfoConfigNameRepository {

    companion object {

        private const val APP_CONFIG_NAME_RESOURCE_NAME = "app_config_name"
        private const val STRING_RESOURCE_TYPE = "string"
    }

    override val configName: String get() {
        return with(context) {
            val configNameResourceId = resources.getIdentifier(
                APP_CONFIG_NAME_RESOURCE_NAME,
                STRING_RESOURCE_TYPE,
                packageName
            )

            // getIdentifier returns 0 when no such resource exists, so an absent resource yields
            // an empty name instead of getString being called with an invalid id.
            when (configNameResourceId) {
                0 -> {
                    ""
                }

                else -> context.getString(configNameResourceId)
            }
        }
    }
}
