/*
 * Builds deferred callbacks from a Context: one opens a decoded link, and the other returns the
 * cache directory from CacheDirs.
 */
package about

import android.content.Context
import codec.StringCodec
import storage.CacheDirs
import utils.ContextUtils
import java.io.File

// Opens the link stored in encoded form.
internal fun openLinkAction(context: Context): () -> Unit = {
    ContextUtils.openUrl(context, StringCodec.decode("aHR0cHM6Ly9tb3ZpbHkuYXBw"))
}

internal fun cacheDirProvider(context: Context): () -> File = { CacheDirs.cacheDir(context) }
