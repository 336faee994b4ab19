/*
 * A one-argument function whose behaviour is picked by op. Op 0 tests the input for equality with
 * the operand. Ops 1 to 4 return the operand, with 1 to 3 first casting the input to Number. Op 5
 * and higher cast the input to a list and pass it to the list overload, which returns a new list
 * ending in the operand.
 */
package app.transition

import kotlin.jvm.internal.Lambda

class ListOpLambda(
    val operand: Any?,
    val op: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (op) {
            0 -> value == operand
            1 -> {
                (value as Number).toInt()
                operand
            }
            2 -> {
                (value as Number).toInt()
                operand
            }
            3 -> {
                (value as Number).toInt()
                operand
            }
            4 -> operand
            5 -> invoke(value as List<*>)
            6 -> invoke(value as List<*>)
            7 -> invoke(value as List<*>)
            else -> invoke(value as List<*>)
        }
    }

    /**
     * Op 7 reads list.last(), so it expects a non-empty list. Op 5 compares runtime classes, so
     * any entry of the operand's class is replaced by the appended operand.
     */
    fun invoke(list: List<*>): List<*> {
        return when (op) {
            // drop entries of the operand's class, then append the operand
            5 -> {
                list.filterNot { it!!::class == operand!!::class } + operand
            }
            6 -> list + operand
            // append only when the operand is not already last
            7 -> if (list.last() != operand) list + operand else list
            else -> list.h() + operand
        }
    }
}
