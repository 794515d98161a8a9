/*
 * Turns an API error body into a failed kotlin Result by calling the repository's toFailure
 * method. It works as a Function1 callback whose Object return value is the boxed Result. The
 * classId given at construction picks a switch branch, and every branch shown, including the
 * default, does the same cast, conversion and wrapping.
 */
package ru.evtatia.sdk.two_fa.repository;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.core_api.ApiErrorBodyResponse;

public final class FailureMapper implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 0, 1 or 2 falls to the default branch.
     */
    public final int classId;
    public final AuthenticatorRepositoryImpl repository;

    public FailureMapper(AuthenticatorRepositoryImpl authenticatorRepositoryImpl, int i) {
        this.classId = i;
        this.repository = authenticatorRepositoryImpl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // The argument must be an ApiErrorBodyResponse, otherwise the cast throws
                // ClassCastException before toFailure runs.
                ApiErrorBodyResponse it = (ApiErrorBodyResponse) obj;
                Result.Companion companion = Result.Companion;
                return Result.box_impl(Result.constructor_impl(ResultKt.createFailure(this.repository.toFailure(it))));
            case 1:
                ApiErrorBodyResponse it2 = (ApiErrorBodyResponse) obj;
                Result.Companion companion2 = Result.Companion;
                return Result.box_impl(Result.constructor_impl(ResultKt.createFailure(this.repository.toFailure(it2))));
            case 2:
                ApiErrorBodyResponse it3 = (ApiErrorBodyResponse) obj;
                Result.Companion companion3 = Result.Companion;
                return Result.box_impl(Result.constructor_impl(ResultKt.createFailure(this.repository.toFailure(it3))));
            default:
                ApiErrorBodyResponse it4 = (ApiErrorBodyResponse) obj;
                Result.Companion companion4 = Result.Companion;
                return Result.box_impl(Result.constructor_impl(ResultKt.createFailure(this.repository.toFailure(it4))));
        }
    }
}
