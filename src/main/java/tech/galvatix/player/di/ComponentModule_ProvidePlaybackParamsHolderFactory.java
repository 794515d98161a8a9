/*
 * Returns a PlaybackParamsHolder from the module's no-argument providePlaybackParamsHolder. It
 * takes no dependencies, and each get() calls the module again with no caching here.
 */
package tech.galvatix.player.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.galvatix.player.components.playbackparam.PlaybackParamsHolder;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComponentModule_ProvidePlaybackParamsHolderFactory implements Factory<PlaybackParamsHolder> {
  public final ComponentModule module;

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
    // A null holder from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePlaybackParamsHolder());
  }
}
