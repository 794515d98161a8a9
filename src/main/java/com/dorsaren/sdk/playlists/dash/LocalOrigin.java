package com.dorsaren.sdk.playlists.dash;

public class LocalOrigin {
    String schema;
    String authority;

    public LocalOrigin(String schema, String host, int port) {
        this.authority = host + ":" + port;
        this.schema = schema;
    }

    public String getOrigin() {
        return schema + "://" +  authority;
    }

    public String getAuthority() {
        return authority;
    }

    public String getSchema() {
        return schema;
    }
}
