/*
 * Intent sent to the account store, carrying a content id string.
 */
package app.account.store

class ContentIdIntent(
    val id: String
) : AccountIntent()
