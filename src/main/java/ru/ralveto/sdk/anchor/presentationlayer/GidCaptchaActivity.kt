/*
 * Groups small helper types for a captcha screen. Three function objects supply a
 * ComponentActivity's view-model creation extras, factory and store, and a flow collector forwards
 * each CaptchaState to applyCaptchaState.
 */
package ru.ralveto.sdk.anchor.presentationlayer

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.flow.FlowCollector

class GidCaptchaActivity {

    class CreationExtrasProvider(
        private val extrasProducer: (() -> CreationExtras?)?,
        private val owner: ComponentActivity,
    ) : () -> CreationExtras {

        override fun invoke(): CreationExtras {
            // A supplied producer wins. If it is absent or returns null, the activity's default
            // creation extras are used.
            return extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
        }
    }

    class ViewModelFactoryProvider(
        private val owner: ComponentActivity,
    ) : () -> ViewModelProvider.Factory {

        override fun invoke(): ViewModelProvider.Factory {
            return owner.defaultViewModelProviderFactory
        }
    }

    class ViewModelStoreProvider(
        private val owner: ComponentActivity,
    ) : () -> ViewModelStore {

        override fun invoke(): ViewModelStore {
            return owner.viewModelStore
        }
    }

    private class StateCollector(
        private val activity: GidCaptchaActivity,
    ) : FlowCollector<CaptchaState> {

        override suspend fun emit(value: CaptchaState) {
            // Each emitted state is applied in arrival order, on whatever context the flow is
            // collected.
            activity.applyCaptchaState(value)
        }
    }
}
