/*
 * Actions that a row click can trigger, each paired with a fixed integer code.
 */
package app.pellavia.mobile.feat.other.model

enum class OtherScreenItemAction(val action: Int) {
    STUB_ACTION(0),
    CHECK_UPDATE(1),
    OPEN_ABOUT_US(2),
    SETTINGS(3),
    CLEAR_HISTORY(4),
    DEBUG_ACTION(999)
}
