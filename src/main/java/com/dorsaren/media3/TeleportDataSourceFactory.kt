/*
 * Media3 DataSource.Factory that returns a new TeleportDataSource on each createDataSource call,
 * all sharing the one TeleportApi passed in.
 */
package com.dorsaren.media3

import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import com.dorsaren.core.TeleportApi

@OptIn(UnstableApi::class)
class TeleportDataSourceFactory constructor(
    private val teleportApi: TeleportApi,
) : DataSource.Factory {

    @UnstableApi
    override fun createDataSource(): DataSource {
        return TeleportDataSource(teleportApi)
    }
}
