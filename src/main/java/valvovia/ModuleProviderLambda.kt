package valvovia

import android.content.Context
import ru.welsavia.channelone.tv1player.ValvoroSDK
import ru.welsavia.channelone.tv1player.di.module.AppModuleImpl

class ModuleProviderLambda(
    val captured1: AppModuleImpl,
    val arity: Int
) : Function0<Any> {
    /**
     * arity picks the value: 0 gives the application, 1 gives a context built from the ValvoroSDK
     * provider, and anything else gives the video player.
     */
    override fun invoke(): Any = when (arity) {
        0 -> captured1.provideApplication()
        1 -> captured1.provideContext(captured1.getProvider(ValvoroSDK::class).invoke() as ValvoroSDK)
        else -> {
            var player = captured1.a
            // The player is built once from the Context provider and stored in captured1.a. Later
            // calls return the stored one.
            if (player == null) {
                player = captured1.provideVideoPlayer(captured1.getProvider(Context::class).invoke() as Context)
                captured1.a = player
            }
            player
        }
    }
}
