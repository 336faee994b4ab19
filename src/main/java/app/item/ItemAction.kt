package app.item

/**
 * One action a content menu offers.
 */
interface ItemAction
