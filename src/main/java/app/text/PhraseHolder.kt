package app.text

/** The phrases the player shows in turn while a stream loads. */
object PhraseHolder {
    val phrases = listOf("Загружаем видео", "Ищем лучший поток", "Готовим плеер", "Почти готово")
}
