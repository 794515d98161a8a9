/*
 * Builds one dependency from a use-cases module, chosen by a fixed index, taking inputs from the
 * providers of sibling modules or of the module itself. Indexes 0 to 5 call a provide method on
 * every invocation; any other index reuses a value cached in module.a.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.content.Context
import okhttp3.OkHttpClient
import ru.welsavia.channelone.tv1player.db.FrequencyDbHelper
import ru.welsavia.channelone.tv1player.di.module.AppModuleImpl
import ru.welsavia.channelone.tv1player.di.module.DbModuleImpl
import ru.welsavia.channelone.tv1player.di.module.DiHttpModuleImpl
import ru.welsavia.channelone.tv1player.di.module.UseCasesModuleImpl
import ru.welsavia.channelone.tv1player.tracker.internal.TimeCountsResolver

class UseCasesProviderFactory(
  private val module: UseCasesModuleImpl,
  private val index: Int,
) : () -> Any? {
  override operator fun invoke(): Any? = when (index) {
  0 -> module.provideApiMustacheResolver()
  // first throws NoSuchElementException when no module of that type is registered.
  1 -> module.provideConfigParser(
    module.modules.first { it is DiHttpModuleImpl }.getProvider(OkHttpClient::class).invoke()
  )
  2 -> module.provideSharedPreferences(
    module.modules.first { it is AppModuleImpl }.getProvider(Context::class).invoke()
  )
  3 -> module.provideTimeCountsResolver()
  // The time counts resolver comes from this module's own provider.
  4 -> module.provideStatisticTrackerManager(module.getProvider(TimeCountsResolver::class).invoke())
  5 -> module.provideFeatureCheckerManager(
    module.modules.first { it is AppModuleImpl }.getProvider(Context::class).invoke()
  )
  else -> {
    // The user frequency manager factory is created once and cached on the module.
    module.a ?: module.modules.first {
        it is DbModuleImpl
      }
     .run {
        // Runs only while module.a is null; the new factory is stored there, so later calls return
        // the same value.
        module.provideUserFrequencyManagerFactory(getProvider(FrequencyDbHelper::class).invoke())
      }
        .also { value ->
          module.a = value
        }
  }
  }
}
