/*
 * Builds a TemplateParamsHolder from five inputs through the module's
 * provideTemplateParamsUpdateComponent: an EventManager, the TemplateParams, a
 * UmaPlayerVisitorOutput, an IPlayerController and PlayerPreferences. Each input comes from its
 * own provider, and the constructor and create do nothing but store them. Every get() resolves all
 * five in the listed order and passes them to the module. The result is rejected if null and is
 * not cached by this class, so any sharing of one holder comes from how the factory is scoped by
 * its users.
 */
package tech.galvatix.player.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.common.domain.EventManager;
import tech.galvatix.player.common.domain.PlayerPreferences;
import tech.galvatix.player.components.templateparam.TemplateParams;
import tech.galvatix.player.components.templateparam.TemplateParamsHolder;
import tech.galvatix.player.pub.view.IPlayerController;
import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitorOutput;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComponentModule_ProvideTemplateParamsUpdateComponentFactory implements Factory<TemplateParamsHolder> {
  public final ComponentModule module;

  public final Provider<EventManager> eventManagerProvider;

  // The TemplateParams value is itself injected, so it comes from its own binding, not from this
  // factory.
  public final Provider<TemplateParams> templateParamsProvider;

  public final Provider<UmaPlayerVisitorOutput> visitorProvider;

  public final Provider<IPlayerController> playerControllerProvider;

  public final Provider<PlayerPreferences> playerPreferencesProvider;

  public ComponentModule_ProvideTemplateParamsUpdateComponentFactory(ComponentModule module,
      Provider<EventManager> eventManagerProvider, Provider<TemplateParams> templateParamsProvider,
      Provider<UmaPlayerVisitorOutput> visitorProvider,
      Provider<IPlayerController> playerControllerProvider,
      Provider<PlayerPreferences> playerPreferencesProvider) {
    this.module = module;
    this.eventManagerProvider = eventManagerProvider;
    this.templateParamsProvider = templateParamsProvider;
    this.visitorProvider = visitorProvider;
    this.playerControllerProvider = playerControllerProvider;
    this.playerPreferencesProvider = playerPreferencesProvider;
  }

  @Override
  public TemplateParamsHolder get() {
    // Arguments evaluate left to right, so an exception from the event manager provider leaves the
    // other four providers unasked.
    return provideTemplateParamsUpdateComponent(module, eventManagerProvider.get(), templateParamsProvider.get(), visitorProvider.get(), playerControllerProvider.get(), playerPreferencesProvider.get());
  }

  public static ComponentModule_ProvideTemplateParamsUpdateComponentFactory create(
      ComponentModule module, Provider<EventManager> eventManagerProvider,
      Provider<TemplateParams> templateParamsProvider,
      Provider<UmaPlayerVisitorOutput> visitorProvider,
      Provider<IPlayerController> playerControllerProvider,
      Provider<PlayerPreferences> playerPreferencesProvider) {
    // Only stores references; no dependency is built at creation time.
    return new ComponentModule_ProvideTemplateParamsUpdateComponentFactory(module, eventManagerProvider, templateParamsProvider, visitorProvider, playerControllerProvider, playerPreferencesProvider);
  }

  public static TemplateParamsHolder provideTemplateParamsUpdateComponent(ComponentModule instance,
      EventManager eventManager, TemplateParams templateParams,
      UmaPlayerVisitorOutput visitor, IPlayerController playerController,
      PlayerPreferences playerPreferences) {
    // The factory's declared type is TemplateParamsHolder, so the module method must return that
    // type; a null result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTemplateParamsUpdateComponent(eventManager, templateParams, visitor, playerController, playerPreferences));
  }
}
