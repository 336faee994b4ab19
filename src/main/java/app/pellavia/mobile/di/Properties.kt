package app.pellavia.mobile.di

val properties: Map<String, String> get() = prodProperties

/**
 * The API's base address may be set with the system property of the same name (a local server
 * for runs and tests).
 */
val prodProperties: Map<String, String>
    get() = mapOf(
        "api_base_endpoint" to System.getProperty("api_base_endpoint", "https://api.example/"),

        )
