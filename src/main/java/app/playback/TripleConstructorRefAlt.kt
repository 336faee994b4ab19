package app.playback

// Triple constructor as a suspend function
@Suppress("NOTHING_TO_INLINE")
private inline fun <A, B, C> tripleConstructorRefAlt(): suspend (A, B, C) -> Triple<A, B, C> =
    { a, b, c -> Triple(a,b,c) }
