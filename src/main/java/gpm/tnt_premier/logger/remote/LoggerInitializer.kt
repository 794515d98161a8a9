/*
 * Installs RemoteLogWrapper into Logger when create runs and returns the Logger singleton as the
 * result.
 */
package gpm.tnt_premier.logger.remote

import android.content.Context
import gpm.tnt_premier.logger.Logger
import one.premier.features.initializator.AbstractInitializer

class LoggerInitializer : AbstractInitializer<Logger>() {

    override fun create(context: Context): Logger {
        Logger.initialize(RemoteLogWrapper())
        return Logger
    }

}
