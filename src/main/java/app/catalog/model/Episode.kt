package app.catalog.model

data class Episode(
    val id: String,
    val title: String,
    val subtitle: String,
    val dubbers: List<Pritator>
)
