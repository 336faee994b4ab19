/*
 * Root of a sealed state hierarchy, so a `when` over its subclasses can be exhaustive.
 */
package app.pellavia.mobile.shared.model

sealed class BaseState
