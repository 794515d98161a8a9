/*
 * Creates an AndroidPropertiesInfoImpl for the given AppContext and exposes it only as
 * AndroidPropertiesInfo.
 */
package com.misavel.prevention

internal object AndroidPropertiesInfoFactory {
    fun create(appContext: AppContext): AndroidPropertiesInfo = AndroidPropertiesInfoImpl(appContext = appContext)
}
