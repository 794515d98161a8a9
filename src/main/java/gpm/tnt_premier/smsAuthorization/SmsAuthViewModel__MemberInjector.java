package gpm.tnt_premier.smsAuthorization;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * SmsAuthViewModel takes its dependencies from Koin, so Toothpick has no member to inject.
 */
public final class SmsAuthViewModel__MemberInjector implements MemberInjector<SmsAuthViewModel> {
  @Override
  public void inject(SmsAuthViewModel target, Scope scope) {
  }
}
