package com.dorsaren.sdk.webview.model.call;

import android.webkit.ValueCallback;

import java.util.Map;

public class JSCall {
    public final CallType type;
    private final String jsCallString;
    private final ValueCallback<String> valueCallback;

    /**
     * Builds the JavaScript call text once, for example f("x",3,{"k":"v"}); Strings and map values
     * are wrapped in double quotes exactly as given, and other params use their toString.
     */
    public JSCall(String funcName, Object[] params, ValueCallback<String> valueCallback, CallType type) {
        this.valueCallback = valueCallback;
        this.type = type;

        StringBuilder jsCall = new StringBuilder();
        jsCall.append(funcName).append('(');
        // Null or empty params give funcName();
        if (params != null && params.length > 0) {
            for (int i = 0; i < params.length; i++) {
                Object param = params[i];
                if (param instanceof String) {
                    jsCall.append('"').append(param).append('"');
                } else if(param instanceof Map) {
                    // Maps become an object literal, and each value is cast to String, so a value
                    // of any other type throws ClassCastException.
                    Map<?,?> map = (Map<?, ?>) param;
                    jsCall.append('{');
                    Object[] keys = map.keySet().toArray();
                    for (int j = 0; j < map.size(); j++) {
                        Object key = keys[j];

                        jsCall
                                .append('"')
                                .append(key)
                                .append("\":\"")
                                .append((String) map.get(key))
                                .append('"');

                        if(j != map.size()-1){
                            jsCall.append(',');
                        }
                    }
                    jsCall.append('}');

                } else {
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
}
