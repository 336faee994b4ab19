package app.pellavia.mobile.di

val properties: Map<String, String> get() = prodProperties

val prodProperties: Map<String, String>
    get() = mapOf(
        "api_base_endpoint" to "https://api.example/",

        )
