/*
 * Supplies Toothpick with a new CipherCryptoTransformer on every call, built with no arguments.
 * Nothing is cached, so two injections receive separate transformers.
 */
package gpm.tnt_premier.domain.entity.crypt.transformer;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("checkstyle:all")
public final class CipherCryptoTransformer__Factory implements Factory<gpm.tnt_premier.domain.entity.crypt.transformer.CipherCryptoTransformer> {
  @Override
  public gpm.tnt_premier.domain.entity.crypt.transformer.CipherCryptoTransformer createInstance(Scope scope) {
    // The constructor takes no dependencies, so the scope goes unused.
    return new gpm.tnt_premier.domain.entity.crypt.transformer.CipherCryptoTransformer();
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
  }
}
