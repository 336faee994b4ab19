/*
 * Intent carrying the DNS mode the executor writes into the settings.
 */
package app.settings.store

import settings.model.DnsMode

class DnsIntent(val dns: DnsMode) : SettingIntent()
