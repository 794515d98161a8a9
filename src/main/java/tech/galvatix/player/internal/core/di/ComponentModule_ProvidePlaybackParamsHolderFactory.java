/*
 * Provides a PlaybackParamsHolder that the module creates without inputs. This factory keeps only
 * the module and caches nothing.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder;

public final class ComponentModule_ProvidePlaybackParamsHolderFactory implements Factory<PlaybackParamsHolder> {
  private final ComponentModule module;

  public ComponentModule_ProvidePlaybackParamsHolderFactory(ComponentModule module) {
    this.module = module;
  }

  @Override
  public PlaybackParamsHolder get() {
    return providePlaybackParamsHolder(module);
  }

  public static ComponentModule_ProvidePlaybackParamsHolderFactory create(ComponentModule module) {
    return new ComponentModule_ProvidePlaybackParamsHolderFactory(module);
  }

  public static PlaybackParamsHolder providePlaybackParamsHolder(ComponentModule instance) {
    // Each get() calls providePlaybackParamsHolder again, so a shared holder needs the module or
    // the graph to reuse it. A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePlaybackParamsHolder());
  }
}
