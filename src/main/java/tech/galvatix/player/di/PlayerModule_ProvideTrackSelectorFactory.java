/*
 * Supplies ExoPlayer's DefaultTrackSelector by resolving a Context and passing it to
 * PlayerModule.provideTrackSelector. The module method decides how the selector is configured.
 */
package tech.galvatix.player.di;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerModule_ProvideTrackSelectorFactory implements Factory<DefaultTrackSelector> {
  public final PlayerModule module;

  // Resolved only in get(), never in the constructor.
  public final Provider<Context> contextProvider;

  public PlayerModule_ProvideTrackSelectorFactory(PlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultTrackSelector get() {
    // The Context is fetched from its provider on each call, and each call goes back to the module
    // for a selector.
    return provideTrackSelector(module, contextProvider.get());
  }

  public static PlayerModule_ProvideTrackSelectorFactory create(PlayerModule module,
      Provider<Context> contextProvider) {
    return new PlayerModule_ProvideTrackSelectorFactory(module, contextProvider);
  }

  public static DefaultTrackSelector provideTrackSelector(PlayerModule instance, Context context) {
    // A null selector is refused with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackSelector(context));
  }
}
