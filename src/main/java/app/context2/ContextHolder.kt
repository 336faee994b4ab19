package app.context2

import android.content.Context

/**
 * The application context for the stream repository, which caches manifests in its cache folder.
 */
class ContextHolder(val context: Context)
