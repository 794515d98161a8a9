/*
 * Builds a RemoteDataSource from the supplied Context inside create and returns the result of
 * registering it with DataSourceProvider.
 */
package gpm.one.dataRemote

import Qh.DataSourceProvider
import Sj.AppInitializer
import android.content.Context

class Initializer : AppInitializer() {
    override fun create(context: Context): Any {
        val remoteDataSource = RemoteDataSource(context)
        return DataSourceProvider.register(remoteDataSource)
    }
}
