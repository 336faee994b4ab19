/*
 * Interface that turns a data object and request options into a string key.
 */
package keyer;

import request.RequestOptions;

public interface FileKeyer {

    String key(Object data, RequestOptions options);
}
