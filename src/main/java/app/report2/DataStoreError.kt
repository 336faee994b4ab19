package app.report2

/**
 * An intent of the report store.
 */
internal sealed class DataStoreError
