package app.report4

/**
 * A screen of the account router's stack, holding its component.
 */
sealed class Screen
