/*
 * Refuses Hidden when the sheet is not cancelable. Any other value is accepted and reported as
 * visible only when it is Expanded.
 */
package app.pellavia.mobile.ui.modalsheet

private fun ModalSheetVisibleChangeHandler(
    cancelable: Boolean,
    onVisibleChange: (Boolean) -> Unit
): (SheetValue) -> Boolean = {
    if (it == SheetValue.Hidden && !cancelable) false
    else {
        onVisibleChange(it == SheetValue.Expanded)
        true
    }
}
