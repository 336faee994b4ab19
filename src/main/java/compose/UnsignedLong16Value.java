/*
 * Immutable holder of sixteen long values, each compared and hashed as a Kotlin unsigned long.
 * equals checks identity first, then type, then every field from value0 to value15, returning
 * false at the first mismatch. hashCode folds the same fields in the same order, so equal
 * instances hash alike.
 */
package compose;

import kotlin.ULong;

public final class UnsignedLong16Value {
    /**
     * The fields are stored as plain long but are read only through ULong helpers, so a negative
     * value here stands for a large unsigned one.
     */
    public final long value0;
    public final long value1;
    public final long value2;
    public final long value3;
    public final long value4;
    public final long value5;
    public final long value6;
    public final long value7;
    public final long value8;
    public final long value9;
    public final long value10;
    public final long value11;
    public final long value12;
    public final long value13;
    public final long value14;
    public final long value15;

    /**
     * Each argument goes into the field with the same index, with no checks; any long is accepted.
     */
    public UnsignedLong16Value(final long value0, final long value1, final long value2, final long value3,
                               final long value4, final long value5, final long value6, final long value7, final long value8, final long value9,
                               final long value10, final long value11, final long value12, final long value13, final long value14, final long value15) {
        this.value0 = value0;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
        this.value9 = value9;
        this.value10 = value10;
        this.value11 = value11;
        this.value12 = value12;
        this.value13 = value13;
        this.value14 = value14;
        this.value15 = value15;
    }

    @Override
    public final boolean equals(final Object other) {
        // The same reference returns true before any field is read.
        if (this == other) {
            return true;
        }
        // Null and objects of any other class return false.
        if (other != null && other instanceof UnsignedLong16Value) {
            final UnsignedLong16Value that = (UnsignedLong16Value) other;
            int marker = colors.Color2.marker;
            // Fields are compared from value0 upward. Two values differing only in value15
            // therefore run all sixteen comparisons.
            if (!ULong.equals_impl0(this.value0, that.value0)) {
                return false;
            }
            if (!ULong.equals_impl0(this.value1, that.value1)) {
                return false;
            }
            if (!ULong.equals_impl0(this.value2, that.value2)) {
                return false;
            }
            if (!ULong.equals_impl0(this.value3, that.value3)) {
                return false;
            }
            if (!ULong.equals_impl0(this.value4, that.value4)) {
                return false;
            }
            if (!ULong.equals_impl0(this.value5, that.value5)) {
                return false;
            }
            if (!ULong.equals_impl0(this.value6, that.value6)) {
                return false;
            }
            if (!ULong.equals_impl0(this.value7, that.value7)) {
                return false;
            }
            if (!ULong.equals_impl0(this.value8, that.value8)) {
                return false;
            }
            if (!ULong.equals_impl0(this.value9, that.value9)) {
                return false;
            }
            if (!ULong.equals_impl0(this.value10, that.value10)) {
                return false;
            }
            if (!ULong.equals_impl0(this.value11, that.value11)) {
                return false;
            }
            if (!ULong.equals_impl0(this.value12, that.value12)) {
                return false;
            }
            if (!ULong.equals_impl0(this.value13, that.value13)) {
                return false;
            }
            if (!ULong.equals_impl0(this.value14, that.value14)) {
                return false;
            }
            if (!ULong.equals_impl0(this.value15, that.value15)) {
                return false;
            }
            // This point is reached only when all sixteen pairs matched.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int marker = colors.Color2.marker;
        // The hash starts from value0's unsigned hash times 31. Each of value1 to value14 is then
        // passed, with the running hash and 31, to the same helper.
        int hashCode = ULong.hashCode_impl(this.value0) * 31;
        hashCode = kotlinx.coroutines.channels.a.i(this.value1, hashCode, 31);
        hashCode = kotlinx.coroutines.channels.a.i(this.value2, hashCode, 31);
        hashCode = kotlinx.coroutines.channels.a.i(this.value3, hashCode, 31);
        hashCode = kotlinx.coroutines.channels.a.i(this.value4, hashCode, 31);
        hashCode = kotlinx.coroutines.channels.a.i(this.value5, hashCode, 31);
        hashCode = kotlinx.coroutines.channels.a.i(this.value6, hashCode, 31);
        hashCode = kotlinx.coroutines.channels.a.i(this.value7, hashCode, 31);
        hashCode = kotlinx.coroutines.channels.a.i(this.value8, hashCode, 31);
        hashCode = kotlinx.coroutines.channels.a.i(this.value9, hashCode, 31);
        hashCode = kotlinx.coroutines.channels.a.i(this.value10, hashCode, 31);
        hashCode = kotlinx.coroutines.channels.a.i(this.value11, hashCode, 31);
        hashCode = kotlinx.coroutines.channels.a.i(this.value12, hashCode, 31);
        hashCode = kotlinx.coroutines.channels.a.i(this.value13, hashCode, 31);
        hashCode = kotlinx.coroutines.channels.a.i(this.value14, hashCode, 31);
        // value15's hash is added last with no further multiplier. The fields enter in the order
        // equals checks them, so equal objects give equal hashes.
        return ULong.hashCode_impl(this.value15) + hashCode;
    }
}
