/*
 * Turns a back press into a Close output on the account state holder.
 */
package app.signin

import feature.account.AccountStateHolder
import feature.account.AccountAuth

class BackPressHandler(private val viewModel: AccountStateHolder) : () -> Unit {
    override fun invoke() = viewModel.output(AccountAuth.Output.Close)
}
