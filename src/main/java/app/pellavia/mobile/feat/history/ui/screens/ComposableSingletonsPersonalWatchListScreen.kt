/*
 * Holds two shared composable lambdas that draw nothing: one takes tab positions, one takes no
 * arguments.
 */
package app.pellavia.mobile.feat.history.ui.screens

import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$PersonalWatchListScreenKt` {
  internal val lambda_1: @Composable (List<TabPosition>) -> Unit = {
  }

  internal val lambda_2: @Composable () -> Unit = {
  }
}
