/*
 * Returns one fixed size for every request, Size.DEFAULT unless another is passed in, and compares
 * by that size.
 */
package app.size

import app.request.SizeRequest

class DefaultSizeProvider(
    private val defaultSize: Size = Size.DEFAULT
) : SizeProvider {
    override fun getSize(sizeRequest: SizeRequest): Size = defaultSize

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DefaultSizeProvider && defaultSize == other.defaultSize
    }

    override fun hashCode(): Int = defaultSize.hashCode()
}
