package app.content.component

/**
 * What the content list hands to its host: a picked title, or [OutputEvent] to go back.
 */
sealed class ContentOutput

object OutputEvent : ContentOutput()
