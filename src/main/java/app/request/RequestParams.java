/*
 * Holds the options of one request: three flags, a header map and an UpgradeCallback, all set once
 * in the constructor.
 */
package app.request;

import app.callback.UpgradeCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数类
 */
public class RequestParams {

    private boolean cacheEnabled, retryEnabled, sslEnabled;
    private Map<String, String> headers = new HashMap<>();
    private UpgradeCallback storage;

    public RequestParams(boolean cacheEnabled, boolean retryEnabled, boolean sslEnabled, Map<String, String> map, UpgradeCallback storage) {
        this.cacheEnabled = cacheEnabled;
        this.retryEnabled = retryEnabled;
        this.sslEnabled = sslEnabled;
        // Entries are copied into this object's own map, so later changes to the caller's map
        // don't reach it, and a null map leaves the headers empty.
        if (map != null) {
            this.headers.putAll(map);
        }
        this.storage = storage;
    }

    /**
     * Returns the internal map itself, so adding headers here changes this object.
     */
    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public UpgradeCallback getStorage() {
        return this.storage;
    }

    public boolean getCacheEnabled() {
        return this.cacheEnabled;
    }

    public boolean getSslEnabled() {
        return this.sslEnabled;
    }

    public boolean getRetryEnabled() {
        return this.retryEnabled;
    }
}
