/*
 * Screen state holding only the title, taken from the request name.
 */
package app.content.component

data class Model(val title: String)
