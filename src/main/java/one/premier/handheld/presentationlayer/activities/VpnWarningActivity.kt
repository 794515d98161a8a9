/*
 * Shows a full-screen VPN warning that closes itself once the VPN is no longer connected. The VPN
 * state flow is collected only while the activity is started, and it calls finish on any state
 * other than Connected. The geo-approval flow chooses which message and button text appear, and
 * the single button opens the system VPN settings. Back presses are swallowed, so the screen goes
 * away only when the VPN state changes.
 */
package one.premier.handheld.presentationlayer.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import gpm.premier.component.presentationlayer.activities.AbstractActivity
import gpm.tnt_premier.R

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import one.premier.core.vpn.VpnStateFeature
import one.premier.core.vpn.entity.VpnState
import one.premier.feature.regulation.check.RegulationCheckFeature

import org.koin.java.KoinJavaComponent

/**
 * Activity для показа предупреждения о том, что у пользователя включен VPN.
 */
class VpnWarningActivity : AbstractActivity() {

    /**
     * Koin's inject is lazy, so each feature is resolved the first time it is read, which happens
     * in onCreate or setContent.
     */
    private val vpnStateFeature: VpnStateFeature by KoinJavaComponent.getKoin().inject()
    private val regulationCheckFeature: RegulationCheckFeature by KoinJavaComponent.getKoin().inject()

    /**
     * Created on first use inside setContent. flowWithLifecycle collects the upstream each time
     * the activity reaches STARTED and cancels it when the activity stops.
     */
    private val isGeoVpnApproved by lazy {
        regulationCheckFeature
            .isGeoVpnApproved()
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
    }

    private fun openVpnSettings() {
        // Implicit intent for the system VPN settings screen, reached only from the warning's
        // button.
        startActivity(Intent("android.settings.VPN_SETTINGS"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draws edge to edge, which is why the column below adds its own status bar and navigation
        // bar padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Any state other than Connected closes the screen, including one first seen on returning
        // to the foreground. Collection stops when the activity stops and resumes on the next
        // start.
        vpnStateFeature.state
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { isVpnEnabled ->
                if (isVpnEnabled != VpnState.Connected) {
                    finish()
                }
            }
            .launchIn(lifecycleScope)

        // Системная кнопка «Назад» на этом экране ничего не делает
        onBackPressedDispatcher.addCallback(this) { }

        setContent {
            // Starts at true, so the geo text and geo button label are shown until the approval
            // flow emits. The button is always displayed; only its label depends on this value.
            val isVpnButtonShowed by isGeoVpnApproved.collectAsState(initial = true)

            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // Pinned to the bottom-start of the full-screen box, so the message and button sit
                // just above the navigation bar.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .statusBarsPadding()
                        .navigationBarsPadding()
                        .align(Alignment.BottomStart)
                ) {
                    Text(
                        modifier = Modifier
                            .padding(vertical = 16.dp)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        text = stringResource(
                            if (isVpnButtonShowed) {
                                // true selects the geo message and false selects the plain one;
                                // the button label below follows the same rule.
                                R.string.vpn_warning_geo_message
                            } else {
                                R.string.vpn_warning_message
                            }
                        ),
                    )

                    Button(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            openVpnSettings()
                        },
                    ) {
                        Text(
                            text = stringResource(
                                if (isVpnButtonShowed) {
                                    R.string.vpn_warning_geo_button
                                } else {
                                    R.string.vpn_warning_button
                                }
                            ),
                        )
                    }
                }
            }
        }
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, VpnWarningActivity::class.java)
        }
    }
}
