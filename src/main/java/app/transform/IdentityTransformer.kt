/*
 * Implements ContentTransformer by returning the given builder unchanged.
 */
package app.transform

import http.m0_2

class IdentityTransformer : ContentTransformer {
    override fun transform(builder: m0_2): m0_2 = builder
}
