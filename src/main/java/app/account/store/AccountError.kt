package app.account.store

/**
 * Account event built from an error message string.
 */
class AccountError(
    message: String
) : AccountEvent()
