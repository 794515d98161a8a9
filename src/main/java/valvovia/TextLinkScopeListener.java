/*
 * Function1 with two behaviours picked by kind. Kind 0 stores a TextLayoutResult on the scope and
 * then passes it to the callback. Any other kind adds the callback to the scope's d collection and
 * returns the onDispose result built from the same scope and callback.
 */
package valvovia;

import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.TextLinkScope$StyleAnnotation$lambda$0$0$$inlined$onDispose$1;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.text.TextLayoutResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextLinkScopeListener implements Function1 {
    public final int kind;
    public final TextLinkScope scope;
    public final Function1 callback;

    public TextLinkScopeListener(TextLinkScope textLinkScope, Function1 function1, int kind) {
        this.kind = kind;
        this.scope = textLinkScope;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TextLinkScope textLinkScope = this.scope;
        Function1 function1 = this.callback;
        switch (this.kind) {
            case 0:
                TextLayoutResult it = (TextLayoutResult) obj;
                // In kind 0 a null scope or callback is skipped, and the scope is updated before
                // the callback sees the result.
                if (textLinkScope != null) {
                    textLinkScope.setTextLayoutResult(it);
                }
                if (function1 != null) {
                    function1.invoke(it);
                }
                return Unit.INSTANCE;
            default:
                DisposableEffectScope onDispose = (DisposableEffectScope) obj;
                // Here the scope is used without a null check, so it must be non-null for these
                // kinds.
                textLinkScope.d.add(function1);
                return new TextLinkScope$StyleAnnotation$lambda$0$0$$inlined$onDispose$1(textLinkScope, function1);
        }
    }
}
