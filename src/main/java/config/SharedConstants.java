/*
 * Holds one AccountProvider built from AccountProvider.DEFAULT when the class is first
 * initialized.
 */
package config;

import workers.AccountProvider;

public abstract class SharedConstants {
    public static final AccountProvider defaultInstance = new AccountProvider(AccountProvider.DEFAULT);
}
