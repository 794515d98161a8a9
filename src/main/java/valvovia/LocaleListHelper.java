/*
 * Static DoNotInline wrapper that builds a LocaleList from a language-tag string via
 * LocaleList.forLanguageTags.
 */
package valvovia;

import android.os.LocaleList;

import androidx.annotation.DoNotInline;

public abstract class LocaleListHelper {

    @DoNotInline
    public static LocaleList forLanguageTags(String str) {
        return LocaleList.forLanguageTags(str);
    }
}
