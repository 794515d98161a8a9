/*
 * Builds a GalleryDetailInteractor for Toothpick. It pulls the card-group, tag and promo
 * repositories and the credential holder from the scope it is given, then passes them to the
 * constructor in that order. The class carries no scope or singleton flag, and createInstance
 * builds a new interactor on every call.
 */
package gpm.tnt_premier.di.modules.providers;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.domain.repository.gpmUma.CardgroupRepo;
import gpm.tnt_premier.domain.repository.gpmUma.PromoRepo;
import gpm.tnt_premier.domain.repository.gpmUma.TagRepo;

import toothpick.Factory;
import toothpick.Scope;

public final class GalleryDetailInteractor__Factory implements Factory<GalleryDetailInteractor> {

  @Override
  public GalleryDetailInteractor createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so every dependency below is resolved from
    // the scope passed in.
    Scope targetScope = getTargetScope(scope);
    CardgroupRepo cardgroupRepo = targetScope.getInstance(CardgroupRepo.class);
    TagRepo tagRepo = targetScope.getInstance(TagRepo.class);
    PromoRepo promoRepo = targetScope.getInstance(PromoRepo.class);
    CredentialHolder credentialHolder = targetScope.getInstance(CredentialHolder.class);
    GalleryDetailInteractor galleryDetailInteractor =
        new GalleryDetailInteractor(cardgroupRepo, tagRepo, promoRepo, credentialHolder);
    return galleryDetailInteractor;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    Scope parentScope = scope;
    return parentScope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Both flags are false, which tells Toothpick the class is not tied to any scope and is not
    // kept as a singleton.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
