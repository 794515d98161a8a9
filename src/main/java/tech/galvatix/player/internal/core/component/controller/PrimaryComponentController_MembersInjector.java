/*
 * Injects a MarkupComponent into an existing PrimaryComponentController through a setter rather
 * than constructing the controller. The injector holds only the provider and resolves it at
 * injection time.
 */
package tech.galvatix.player.internal.core.component.controller;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.markup.MarkupComponent;

public final class PrimaryComponentController_MembersInjector implements MembersInjector<PrimaryComponentController> {
  private final Provider<MarkupComponent> markupComponentProvider;

  public PrimaryComponentController_MembersInjector(Provider<MarkupComponent> markupComponentProvider) {
    this.markupComponentProvider = markupComponentProvider;
  }

  public static MembersInjector<PrimaryComponentController> create(
      Provider<MarkupComponent> markupComponentProvider) {
    return new PrimaryComponentController_MembersInjector(markupComponentProvider);
  }

  @Override
  public void injectMembers(PrimaryComponentController instance) {
    // Because the provider is resolved here and not in the constructor, each injectMembers call
    // gets whatever MarkupComponent the provider yields at that moment.
    injectSetMarkupComponent$player_leanbackRelease(instance, markupComponentProvider.get());
  }

  public static void injectSetMarkupComponent$player_leanbackRelease(
      PrimaryComponentController instance, MarkupComponent markupComponent) {
    // This call depends on the setter's exact name in PrimaryComponentController, so renaming the
    // setter there breaks injection. No null check is made on this path.
    instance.setMarkupComponent$player_leanbackRelease(markupComponent);
  }
}
