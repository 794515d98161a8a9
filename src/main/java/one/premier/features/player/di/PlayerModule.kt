package one.premier.features.player.di

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Lets definitions in this module use Media3 APIs marked unstable.
 */
@OptIn(UnstableApi::class)
val playerModule: Module = module {
}
