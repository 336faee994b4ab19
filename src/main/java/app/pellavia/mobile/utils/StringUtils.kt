package app.pellavia.mobile.utils

import app.pellavia.mobile.util.joinWithSeparator

/** The same as [joinWithSeparator], under the name the older screens use. */
fun createStringWithDivider(divider: String, vararg parts: String?): String = joinWithSeparator(divider, *parts)
