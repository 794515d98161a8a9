/*
 * Creates the UmaPlayerController by resolving a Context and a PlayerPresenterInput from their
 * providers and passing both to PlayerModule.provideUmaPlayer. The factory keeps only the module
 * and the two providers. Each get call resolves them again and calls the module method once more.
 */
package tech.galvatix.player.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.common.presentation.presenter.PlayerPresenterInput;
import tech.galvatix.player.common.presentation.view.widget.UmaPlayerController;

@DaggerGenerated
public final class PlayerModule_ProvideUmaPlayerFactory implements Factory<UmaPlayerController> {
    public final PlayerModule module;

    public final Provider<Context> contextProvider;

    public final Provider<PlayerPresenterInput> playerPresenterInputProvider;

    public PlayerModule_ProvideUmaPlayerFactory(PlayerModule module, Provider<Context> contextProvider, Provider<PlayerPresenterInput> playerPresenterInputProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.playerPresenterInputProvider = playerPresenterInputProvider;
    }

    @Override
    public UmaPlayerController get() {
        // Java evaluates arguments left to right, so the context is resolved before the presenter
        // input. If the context provider fails, the presenter input is never requested.
        return provideUmaPlayer(module, contextProvider.get(), playerPresenterInputProvider.get());
    }

    public static PlayerModule_ProvideUmaPlayerFactory create(PlayerModule module, Provider<Context> contextProvider, Provider<PlayerPresenterInput> playerPresenterInputProvider) {
        return new PlayerModule_ProvideUmaPlayerFactory(module, contextProvider, playerPresenterInputProvider);
    }

    public static UmaPlayerController provideUmaPlayer(PlayerModule instance, Context context, PlayerPresenterInput playerPresenterInput) {
        // A null return from provideUmaPlayer becomes a NullPointerException here and never
        // reaches the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideUmaPlayer(context, playerPresenterInput));
    }
}
