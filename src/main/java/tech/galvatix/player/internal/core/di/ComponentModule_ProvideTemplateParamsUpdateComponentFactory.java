/*
 * Adapts ComponentModule.provideTemplateParamsUpdateComponent to Dagger's Factory interface so a
 * graph can obtain a TemplateParamsHolder on demand. The constructor and create() only store the
 * module and six dependency providers, and nothing is resolved until get() runs. Each get() pulls
 * one value from every provider and hands them to the static provide method, which calls the
 * module and rejects a null result. No caching happens in this class, so every get() asks the
 * module again for a holder.
 */
package tech.galvatix.player.internal.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.core.PlayerPreferences;
import tech.galvatix.player.internal.core.component.EventManager;
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager;
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitorOutput;
import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParams;
import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParamsHolder;
import tech.galvatix.player.pub.view.PlayerController;

public final class ComponentModule_ProvideTemplateParamsUpdateComponentFactory implements Factory<TemplateParamsHolder> {
  /**
   * Module whose method does the real construction; the same instance serves every get() call.
   */
  private final ComponentModule module;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<ComponentEventManager> componentEventManagerProvider;

  /**
   * Resolved lazily, once per get(), and passed to the module unchanged.
   */
  private final Provider<TemplateParams> paramsProvider;

  private final Provider<UmaPlayerVisitorOutput> visitorProvider;

  private final Provider<PlayerController> controllerProvider;

  private final Provider<PlayerPreferences> preferencesProvider;

  public ComponentModule_ProvideTemplateParamsUpdateComponentFactory(ComponentModule module,
      Provider<EventManager> eventManagerProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<TemplateParams> paramsProvider, Provider<UmaPlayerVisitorOutput> visitorProvider,
      Provider<PlayerController> controllerProvider,
      Provider<PlayerPreferences> preferencesProvider) {
    this.module = module;
    this.eventManagerProvider = eventManagerProvider;
    this.componentEventManagerProvider = componentEventManagerProvider;
    this.paramsProvider = paramsProvider;
    this.visitorProvider = visitorProvider;
    this.controllerProvider = controllerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Same effect as the constructor. No argument is checked here, so a null provider only fails
   * when get() dereferences it.
   */
  public static ComponentModule_ProvideTemplateParamsUpdateComponentFactory create(
      ComponentModule module, Provider<EventManager> eventManagerProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<TemplateParams> paramsProvider, Provider<UmaPlayerVisitorOutput> visitorProvider,
      Provider<PlayerController> controllerProvider,
      Provider<PlayerPreferences> preferencesProvider) {
    return new ComponentModule_ProvideTemplateParamsUpdateComponentFactory(module, eventManagerProvider, componentEventManagerProvider, paramsProvider, visitorProvider, controllerProvider, preferencesProvider);
  }

  /**
   * Static so a caller that already holds the module and all six values can build a holder without
   * a factory instance; the arguments reach the module in the order received.
   */
  public static TemplateParamsHolder provideTemplateParamsUpdateComponent(ComponentModule module,
      EventManager eventManager, ComponentEventManager componentEventManager,
      TemplateParams params, UmaPlayerVisitorOutput visitor, PlayerController controller,
      PlayerPreferences preferences) {
    TemplateParamsHolder holder = module.provideTemplateParamsUpdateComponent(eventManager, componentEventManager, params, visitor, controller, preferences);
    // Throws NullPointerException if the module returned null, so a null never reaches an
    // injection site as a TemplateParamsHolder.
    Preconditions.checkNotNullFromProvides(holder);
    return holder;
  }

  @Override
  public TemplateParamsHolder get() {
    // Providers are queried left to right in argument order, so if one throws, the providers after
    // it are never called and the module is not invoked.
    return provideTemplateParamsUpdateComponent(module, eventManagerProvider.get(), componentEventManagerProvider.get(), paramsProvider.get(), visitorProvider.get(), controllerProvider.get(), preferencesProvider.get());
  }
}
