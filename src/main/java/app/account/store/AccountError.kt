/*
 * Carries a message string as an AccountEvent, the store's label type.
 */
package app.account.store

class AccountError(
    val message: String
) : AccountEvent()
