package ru.evtatia.sdk.two_fa.entryPoint

import ru.evtatia.sdk.two_fa.domain.AuthContext
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.Failure

/**
 * Entry point contract: both states carry the processId, while effects and actions carry only
 * their payloads.
 */
public object EntryPoint {

    /**
     * State of entry point
     */
    public sealed interface State {

        /**
         * Initial state of the entry point.
         *
         * @property processId authorization process id
         */
        public data class Init(val processId: String) : State

        /**
         * State of an error on entry point.
         *
         * @property processId authorization process id
         * @property failure the reason of failure
         */
        public data class InitialError(val processId: String, val failure: Failure) : State
    }

    /**
     * Effects that can be performed on entry point.
     */
    public sealed interface Effect {

        /**
         * Navigate to the confirmation screen.
         *
         * @property availableSessionOptions list of available session options
         */
        public data class NavigateToConfirmation(
            public val availableSessionOptions: List<SessionType>,
        ) : Effect

        /**
         * Show failure.
         *
         * @property failure the reason of failure
         */
        public data class ShowFailure(
            public val failure: Failure,
        ) : Effect
    }

    /**
     * Actions of the entry point.
     */
    public sealed interface Action {

        /**
         * Action to load [AuthContext].
         */
        public object LoadingContext : Action {

            /**
             * An object gets no data-class toString, so this prints just "LoadingContext" instead
             * of the qualified class name with a hash code, which keeps logs readable.
             */
            override fun toString(): String = this::class.java.simpleName
        }

        /**
         * Loading of [AuthContext] failed.
         *
         * @property failure the reason of failure
         */
        public data class LoadingContextFailed(val failure: Failure) : Action

        /**
         * Action if [AuthContext] loaded successfully.
         *
         * @property context loaded [AuthContext]
         */
        public data class LoadingContextSuccess(val context: AuthContext) : Action

        /**
         * Restart [AuthContext] loading.
         */
        public object RestartLoadingContext : Action {

            /**
             * Same as LoadingContext: prints "RestartLoadingContext" in place of the default
             * name-and-hash form.
             */
            override fun toString(): String = this::class.java.simpleName
        }
    }
}
