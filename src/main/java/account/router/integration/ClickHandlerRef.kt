package account.router.integration

import app.report4.ReportClick
import com.arkivanov.decompose.router.stack.pop

internal class ClickHandlerRef(
  val receiver: AccountRouterImpl,
  val p0: Int,
) : () -> Unit {
  override fun invoke() {
    click()
  }
  // Modes 0 and 1 go back; any other mode reports a click to the output.
  fun click() {
    when(p0) {
      0, 1 -> {
        receiver.store.pop()
      }
      else -> {
        // Mode 2, created by ChildSlotFactory, reaches this branch and forwards ReportClick.
        receiver.output(ReportClick.INSTANCE)
      }
    }
  }
}
