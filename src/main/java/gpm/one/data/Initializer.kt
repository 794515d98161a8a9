/*
 * Hands the DataSources.dataSource instance to DataSourceProvider.register inside create and
 * returns whatever that registration call gives back.
 */
package gpm.one.data

import Qh.DataSourceProvider
import Sj.AppInitializer
import android.content.Context

class Initializer : AppInitializer() {
    override fun create(context: Context): Any {
        val dataSource = DataSources.dataSource
        return DataSourceProvider.register(dataSource)
    }
}
