package one.premier.feature.device.info.impl.data

import android.content.Context

import com.scottyab.rootbeer.RootBeer

import one.premier.feature.device.info.impl.domain.DeviceRootRepository

internal class DeviceRootRepositoryImpl(
    private val context: Context
) : DeviceRootRepository {
    /**
     * Creates a new RootBeer and runs its checks on every read; nothing is cached.
     */
    override val isDeviceRooted: Boolean get() {
        val rootBeer = RootBeer(context)
        return rootBeer.isRooted
    }
}
