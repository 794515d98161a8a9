/*
 * Android service that does no work when started; onBind returns null, and START_NOT_STICKY keeps
 * the system from recreating it after a kill.
 */
package gpm.tnt_premier.data.services

import android.app.Service
import android.content.Intent
import android.os.IBinder

class PlaybackHeartbeatService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
