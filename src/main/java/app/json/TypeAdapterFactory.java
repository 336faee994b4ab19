/*
 * Builds a TypeAdapter for a type token, given a ContentCardPreviewLambda instance.
 */
package app.json;

import reflect.TypeToken;

public interface TypeAdapterFactory {
    TypeAdapter create(ContentCardPreviewLambda gson, TypeToken type);
}
