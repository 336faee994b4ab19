/*
 * Serializes the TokenStore protobuf for DataStore, which returns defaultValue when no stored data
 * exists.
 */
package app.pellavia.mobile.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer

import com.google.protobuf.InvalidProtocolBufferException

import java.io.InputStream
import java.io.OutputStream

object TokenStoreSerializer : Serializer<TokenStore> {
    override val defaultValue: TokenStore = TokenStore.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): TokenStore {
        try {
            return TokenStore.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(
        t: TokenStore,
        output: OutputStream,
    ) = t.writeTo(output)
}
