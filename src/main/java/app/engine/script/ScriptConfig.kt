/*
 * Options for a script run; the secondary constructor sets useNewScheme to true and enginePayload,
 * keeping every other default.
 */
package app.engine.script

data class ScriptConfig(
    val useNewScheme: Boolean,
    val env: String = "jsengine",
    val ua: String? = "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:109.0) Gecko/20100101 Firefox/119.0",
    val loadSubtitles: Boolean = true,
    val loadThumbnails: Boolean = false,
    val loadChapters: Boolean = false,
    val legacyXhr: Boolean = true,
    val enginePayload: String? = null
) {
    constructor(enginePayload: String?) : this(true, enginePayload = enginePayload)
}
