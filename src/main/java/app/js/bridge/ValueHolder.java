/*
 * Mutable holder for one HttpClient, written through setValue or the public field.
 */
package app.js.bridge;

import http.HttpClient;

public final class ValueHolder {
    public HttpClient value;

    public final void setValue(HttpClient value) {
        this.value = value;
    }
}
