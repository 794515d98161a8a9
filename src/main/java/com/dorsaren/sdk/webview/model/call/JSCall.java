/*
 * Prepares a JavaScript function call as text, together with the callback meant to receive its
 * result and a call type. The constructor builds the whole call string once from a function name
 * and parameters, and escape quotes each string so that quotes, backslashes, control characters
 * and line separators stay inside the literal. getJSCallString and getValueCallback then hand both
 * parts to the code that runs the call.
 */
package com.dorsaren.sdk.webview.model.call;

import android.webkit.ValueCallback;

import java.util.Map;

public class JSCall {
    public final CallType type;
    private final String jsCallString;
    private final ValueCallback<String> valueCallback;

    /**
     * Builds the JavaScript call text once, for example f("x",3,{"k":"v"}); Strings and map values
     * are escaped and wrapped in double quotes, and other params use their toString.
     */
    public JSCall(String funcName, Object[] params, ValueCallback<String> valueCallback, CallType type) {
        this.valueCallback = valueCallback;
        this.type = type;

        StringBuilder jsCall = new StringBuilder();
        jsCall.append(funcName).append('(');
        // With null or empty params, the result is just f();.
        if (params != null && params.length > 0) {
            for (int i = 0; i < params.length; i++) {
                Object param = params[i];
                if (param instanceof String) {
                    jsCall.append('"').append(escape((String) param)).append('"');
                } else if(param instanceof Map) {
                    Map<?,?> map = (Map<?, ?>) param;
                    jsCall.append('{');
                    Object[] keys = map.keySet().toArray();
                    for (int j = 0; j < map.size(); j++) {
                        Object key = keys[j];

                        jsCall
                                .append('"')
                                .append(key)
                                .append("\":\"")
                                .append(escape((String) map.get(key)))
                                .append('"');

                        if(j != map.size()-1){
                            jsCall.append(',');
                        }
                    }
                    jsCall.append('}');

                } else {
                    // Numbers and booleans go in through toString, and a null param becomes the
                    // bare JavaScript null.
                    jsCall.append(param);
                }

                if (i < params.length - 1) {
                    jsCall.append(',');
                }
            }
        }
        jsCall.append(");");

        this.jsCallString = jsCall.toString();
    }

    public String getJSCallString() {
        return jsCallString;
    }

    public ValueCallback<String> getValueCallback() {
        return valueCallback;
    }

    private static String escape(String s) {
        if (s == null) {
            return "null";
        }
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20 || c == 0x2028 || c == 0x2029) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
