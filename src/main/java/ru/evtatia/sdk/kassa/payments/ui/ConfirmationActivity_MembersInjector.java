/*
 * Gives a ConfirmationActivity its testParameters field by taking a TestParameters value from a
 * provider and assigning it directly. The provider is stored once, through the constructor or
 * create. Each injectMembers call then fetches a fresh value and routes it through the static
 * injectTestParameters method.
 */
package ru.evtatia.sdk.kassa.payments.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters;

@QualifierMetadata
@DaggerGenerated
public final class ConfirmationActivity_MembersInjector implements MembersInjector<ConfirmationActivity> {
  /**
   * Held for the injector's lifetime; whether successive injections share one TestParameters
   * depends on how this provider is scoped.
   */
  private final Provider<TestParameters> testParametersProvider;

  public ConfirmationActivity_MembersInjector(Provider<TestParameters> testParametersProvider) {
    this.testParametersProvider = testParametersProvider;
  }

  public static MembersInjector<ConfirmationActivity> create(
      Provider<TestParameters> testParametersProvider) {
    return new ConfirmationActivity_MembersInjector(testParametersProvider);
  }

  @Override
  public void injectMembers(ConfirmationActivity instance) {
    // The value is fetched at injection time, not when the injector is built.
    injectTestParameters(instance, testParametersProvider.get());
  }

  @InjectedFieldSignature("ru.evtatia.sdk.kassa.payments.ui.ConfirmationActivity.testParameters")
  public static void injectTestParameters(ConfirmationActivity instance,
      TestParameters testParameters) {
    // A plain field write, so testParameters must stay visible to code in this package, and no
    // setter logic runs.
    instance.testParameters = testParameters;
  }
}
