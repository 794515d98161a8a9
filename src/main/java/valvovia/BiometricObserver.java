/*
 * An androidx Observer that turns LiveData updates from the biometric view model into actions on a
 * BiometricFragment. The type fixed at construction picks the handler: 0 errors, 1 help text, 2
 * failed attempts, 3 the negative button, and any other value dismissal. Each handler works
 * through the fragment and its view model p, and calls back into that view model when done.
 */
package valvovia;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import androidx.biometric.BiometricFragment;
import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricViewModel;
import androidx.biometric.R;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.Executor;

public final class BiometricObserver implements Observer {
    /**
     * Every handler reads and drives this fragment and its view model p.
     */
    public final BiometricFragment fragment;
    /**
     * Picks the handler in onChanged; any value other than 0 to 3 goes to handleDismiss.
     */
    public final int type;

    public BiometricObserver(BiometricFragment biometricFragment, int type) {
        this.fragment = biometricFragment;
        this.type = type;
    }

    /**
     * Expects a non-null Boolean and acts only on true. It calls q(1) and dismisses, then creates
     * i0 if needed so BiometricViewModel.i never gets a null LiveData when it is passed FALSE.
     */
    public final void handleDismiss(Boolean bool) {
        if (bool.booleanValue()) {
            BiometricFragment biometricFragment = this.fragment;
            biometricFragment.q(1);
            biometricFragment.dismiss();
            BiometricViewModel biometricViewModel = biometricFragment.p;
            if (biometricViewModel.i0 == null) {
                biometricViewModel.i0 = new MutableLiveData<>();
            }
            BiometricViewModel.i(biometricViewModel.i0, Boolean.FALSE);
        }
    }

    /**
     * Null text is ignored. Otherwise x shows the text only when t() holds, and e(null) runs
     * either way.
     */
    public final void handleHelpMessage(CharSequence charSequence) {
        if (charSequence != null) {
            BiometricFragment biometricFragment = this.fragment;
            if (biometricFragment.t()) {
                biometricFragment.x(charSequence);
            }
            biometricFragment.p.e(null);
        }
    }

    public final void handleError(IndexedText errorData) {
        if (errorData != null) {
            int index = errorData.index;
            CharSequence text = errorData.text;
            // Indexes 1 to 5 and 7 to 15 pass through unchanged; any other index, such as 0, 6 or
            // 16, becomes 8 before any later branch sees it.
            if (index == 1 || index == 2 || index == 3 || index == 4 || index == 5 || index == 7 || index == 8 || index == 9 || index == 10 || index == 11 || index == 12 || index == 13 || index == 14 || index == 15) {
            } else {
                index = 8;
            }
            BiometricFragment biometricFragment = this.fragment;
            Context context = biometricFragment.getContext();
            boolean fallbackShown = false;
            // Below API level 29, indexes 7 and 9 can take u() instead of the error paths. This
            // needs a context, a keyguard reporting a secure device, and d_2.b accepting p.d(). A
            // null keyguard manager counts as not secure.
            if (Build.VERSION.SDK_INT < 29 && (index == 7 || index == 9) && context != null) {
                KeyguardManager keyguardManager = KeyguardHelper.getKeyguardManager(context);
                if ((keyguardManager == null ? false : KeyguardHelper.isDeviceSecure(keyguardManager)) && androidx.biometric.d_2.b(biometricFragment.p.d())) {
                    biometricFragment.u();
                    fallbackShown = true;
                }
            }
            // With no fallback, t() chooses between reporting through v at once and the dialog
            // paths below.
            if (!fallbackShown) {
                boolean dialogShown = biometricFragment.t();
                if (!dialogShown) {
                    if (text == null) {
                        // Missing text becomes the default error string, a space and the index,
                        // e.g. index 8 gives that string followed by " 8".
                        text = biometricFragment.getString(R.string.default_error_msg) + " " + index;
                    }
                    biometricFragment.v(index, text);
                } else {
                    if (text == null) {
                        // On this path, missing text comes from l_2.a for the index.
                        text = androidx.biometric.l_2.a(index, biometricFragment.getContext());
                    }
                    // Index 5 calls w only when p.W is 0 or 3, always dismisses, and leaves h0 as
                    // it is.
                    if (index == 5) {
                        int i = biometricFragment.p.W;
                        if (i == 0 || i == 3) {
                            biometricFragment.w(index, text);
                        }
                        biometricFragment.dismiss();
                    } else {
                        // While h0 is true, the error goes straight to v. Otherwise the text is
                        // shown with x, and an AuthErrorRunnable is posted on the fragment's
                        // handler m to report it later.
                        if (biometricFragment.p.h0) {
                            biometricFragment.v(index, text);
                        } else {
                            biometricFragment.x(text);
                            Handler handler = biometricFragment.m;
                            AuthErrorRunnable runnable = new AuthErrorRunnable(biometricFragment, index, text, 1);
                            // Delay in milliseconds for that runnable, 2000 unless the model check
                            // below sets it to 0.
                            long j = 2000;
                            Context context2 = biometricFragment.getContext();
                            if (context2 != null) {
                                String str = Build.MODEL;
                                // Some models hide the fingerprint dialog at once
                                if (Build.VERSION.SDK_INT == 28 && str != null) {
                                    String[] stringArray = context2.getResources().getStringArray(R.array.hide_fingerprint_instantly_prefixes);
                                    int length = stringArray.length;
                                    int i2 = 0;
                                    // Scans the prefixes in order and stops at the first one that
                                    // Build.MODEL starts with; with no match the delay stays 2000.
                                    while (true) {
                                        if (i2 >= length) {
                                            break;
                                        }
                                        if (str.startsWith(stringArray[i2])) {
                                            j = 0;
                                            break;
                                        }
                                        i2++;
                                    }
                                }
                            }
                            handler.postDelayed(runnable, j);
                        }
                        // Set after either branch, so the next non-5 error reaching here goes to v
                        // at once while h0 stays true.
                        biometricFragment.p.h0 = true;
                    }
                }
            }
            // Runs for every non-null error, whichever path was taken, including the u() fallback.
            biometricFragment.p.e(null);
        }
    }

    /**
     * Expects a non-null Boolean and acts only on true. If s() holds, only u() runs; otherwise v
     * gets index 13 and a label, then q(2). h(false) follows in both cases.
     */
    public final void handleNegativeButton(Boolean bool) {
        if (bool.booleanValue()) {
            BiometricFragment biometricFragment = this.fragment;
            if (biometricFragment.s()) {
                biometricFragment.u();
            } else {
                BiometricViewModel biometricViewModel = biometricFragment.p;
                // The label is p.V, else the prompt info's negative button text, else the default
                // error string when both are null.
                CharSequence negativeButtonText = biometricViewModel.V;
                if (negativeButtonText == null) {
                    BiometricPrompt.PromptInfo promptInfo = biometricViewModel.Q;
                    if (promptInfo != null) {
                        negativeButtonText = promptInfo.getNegativeButtonText();
                    } else {
                        negativeButtonText = null;
                    }
                }
                biometricFragment.v(13, negativeButtonText == null ? biometricFragment.getString(R.string.default_error_msg) : negativeButtonText);
                biometricFragment.q(2);
            }
            biometricFragment.p.h(false);
        }
    }

    /**
     * The value is cast to Boolean without a check, and only true acts.
     */
    public final void handleAuthenticationFailure(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            BiometricFragment biometricFragment = this.fragment;
            // The not-recognised message is shown only when t() holds.
            if (biometricFragment.t()) {
                biometricFragment.x(biometricFragment.getString(R.string.fingerprint_not_recognized));
            }
            BiometricViewModel biometricViewModel = biometricFragment.p;
            // When p.Y is set, f_2 runs on p.O, or on a new ImmediateExecutor(2) if p.O is null.
            if (biometricViewModel.Y) {
                Executor executor = biometricViewModel.O;
                if (executor == null) {
                    executor = new ImmediateExecutor(2);
                }
                executor.execute(new androidx.biometric.f_2(biometricFragment));
            }
            BiometricViewModel biometricViewModel2 = biometricFragment.p;
            // f0 is created when needed so i receives a live instance along with FALSE.
            if (biometricViewModel2.f0 == null) {
                biometricViewModel2.f0 = new MutableLiveData<>();
            }
            BiometricViewModel.i(biometricViewModel2.f0, Boolean.FALSE);
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // Each case casts the value to the type its handler expects, so a value of another type
        // throws ClassCastException.
        switch (this.type) {
            case 0:
                handleError((IndexedText) obj);
                return;
            case 1:
                handleHelpMessage((CharSequence) obj);
                return;
            case 2:
                handleAuthenticationFailure(obj);
                return;
            case 3:
                handleNegativeButton((Boolean) obj);
                return;
            default:
                handleDismiss((Boolean) obj);
                return;
        }
    }
}
