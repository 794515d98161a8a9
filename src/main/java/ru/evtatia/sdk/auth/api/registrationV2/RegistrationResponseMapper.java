/*
 * Routes a two-argument call to one of fifteen conversions chosen by a fixed selector, and the
 * argument types differ by branch. Selectors 0 to 6 turn registration API responses plus HTTP
 * headers into results through the RegistrationV2RepositoryImpl converters. Selectors 7 to 9 feed
 * an OauthServiceProvider and a Boolean to passport preview toggles, and 10 maps two Integers
 * through PaymentOptionInfoMapper. Selector 11 onward wraps two-factor session responses as
 * successful kotlin Result values. The selector is the only field, so one instance can be reused
 * across calls.
 */
package ru.evtatia.sdk.auth.api.registrationV2;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Result;
import kotlin.jvm.functions.Function2;

import valvovia.CollectionSizes;

import okhttp3.Headers;

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider;
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationAuthorizationAcquireResponse;
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationEmailConfirmResponse;
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationEmailSetResponse;
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationInitResponse;
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPasswordSetResponse;
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPhoneConfirmResponse;
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPhoneSetResponse;
import ru.evtatia.sdk.auth.passport.presentation.PassportProfileScreenPreviewKt;
import ru.evtatia.sdk.kassa.payments.paymentOptionInfo.PaymentOptionInfoMapper;
import ru.evtatia.sdk.two_fa.api.method.CheckAuthSessionApiResponse;
import ru.evtatia.sdk.two_fa.api.method.GetAuthContextApiResponse;
import ru.evtatia.sdk.two_fa.api.method.ListAuthSessionApiResponse;
import ru.evtatia.sdk.two_fa.api.method.StartAuthSessionApiResponse;
import ru.evtatia.sdk.two_fa.api.model.ActiveSessionApi;
import ru.evtatia.sdk.two_fa.domain.DomainExtensionKt;

/**
 * Raw Function2, so at the call site both arguments and the result are plain Object.
 */
public final class RegistrationResponseMapper implements Function2 {
    // Index of the wrapped two-argument body to run.
    public final int selector;

    public RegistrationResponseMapper(int i) {
        this.selector = i;
    }

    /**
     * The second parameter is named headers, but it carries a Boolean for selectors 7 to 9 and an
     * Integer for 10. Each branch casts both arguments itself, so a mismatched type throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object t, Object headers) {
        switch (this.selector) {
            case 0:
                return RegistrationV2RepositoryImpl$AuthorizationAcquire.toResult((RegistrationAuthorizationAcquireResponse) t, (Headers) headers);
            case 1:
                return RegistrationV2RepositoryImpl$EmailConfirm.toResult((RegistrationEmailConfirmResponse) t, (Headers) headers);
            case 2:
                return RegistrationV2RepositoryImpl$PhoneConfirm.toResult((RegistrationPhoneConfirmResponse) t, (Headers) headers);
            case 3:
                return RegistrationV2RepositoryImpl$Init.toResult((RegistrationInitResponse) t, (Headers) headers);
            case 4:
                return RegistrationV2RepositoryImpl$EmailSet.toResult((RegistrationEmailSetResponse) t, (Headers) headers);
            case 5:
                return RegistrationV2RepositoryImpl$PasswordSet.toResult((RegistrationPasswordSetResponse) t, (Headers) headers);
            case 6:
                return RegistrationV2RepositoryImpl$PhoneSet.toResult((RegistrationPhoneSetResponse) t, (Headers) headers);
            case 7:
                return PassportProfileScreenPreviewKt.progressPreviewProviderToggle((OauthServiceProvider) t, (Boolean) headers);
            case 8:
                return PassportProfileScreenPreviewKt.errorPreviewProviderToggle((OauthServiceProvider) t, (Boolean) headers);
            case 9:
                return PassportProfileScreenPreviewKt.contentPreviewProviderToggle((OauthServiceProvider) t, (Boolean) headers);
            case 10:
                // Both Integers are unboxed before the call, so a null argument here throws
                // NullPointerException instead of reaching the mapper.
                return PaymentOptionInfoMapper.map(((Integer) t).intValue(), ((Integer) headers).intValue());
            case 11:
                CheckAuthSessionApiResponse checkAuthSessionApiResponse = (CheckAuthSessionApiResponse) t;
                Headers headers2 = (Headers) headers;
                Result.Companion companion = Result.Companion;
                // Takes only the auth process id from the response and wraps it as the success
                // value. The Result is boxed so it can be returned as Object.
                return Result.box_impl(Result.constructor_impl(checkAuthSessionApiResponse.getAuthProcessId()));
            case 12:
                GetAuthContextApiResponse getAuthContextApiResponse = (GetAuthContextApiResponse) t;
                Headers headers4 = (Headers) headers;
                Result.Companion companion3 = Result.Companion;
                return Result.box_impl(Result.constructor_impl(DomainExtensionKt.toDomainModel(getAuthContextApiResponse)));
            case 13:
                ListAuthSessionApiResponse listAuthSessionApiResponse = (ListAuthSessionApiResponse) t;
                Headers headers3 = (Headers) headers;
                Result.Companion companion2 = Result.Companion;
                Iterable activeSessions = (Iterable) listAuthSessionApiResponse.getActiveSessions();
                // The initial capacity comes from CollectionSizes.collectionSizeOrDefault with 10
                // as the default. Capacity only affects regrowth, not the list's contents.
                ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault(activeSessions, 10));
                Iterator it = activeSessions.iterator();
                // Converts each ActiveSessionApi in iteration order, so the result keeps the
                // response's order and length. For example, three sessions give three domain
                // models, and an empty session list yields an empty list inside a successful
                // Result.
                while (it.hasNext()) {
                    arrayList.add(DomainExtensionKt.toDomainModel((ActiveSessionApi) it.next()));
                }
                return Result.box_impl(Result.constructor_impl(arrayList));
            default:
                // Reached for selector 14 and for any other unlisted value, negative ones
                // included, so all of these expect a StartAuthSessionApiResponse as the first
                // argument.
                StartAuthSessionApiResponse startAuthSessionApiResponse = (StartAuthSessionApiResponse) t;
                Headers headers5 = (Headers) headers;
                Result.Companion companion4 = Result.Companion;
                return Result.box_impl(Result.constructor_impl(DomainExtensionKt.toDomainModel(startAuthSessionApiResponse)));
        }
    }
}
