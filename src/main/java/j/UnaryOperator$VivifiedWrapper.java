/*
 * Adapts a java.util.function.UnaryOperator to the j$.util.function.UnaryOperator interface by
 * holding it in field a and forwarding apply, composition, equality and hashing to it. The
 * constructor is private, so instances come from convert.
 */
package j$.util.function;

public final class UnaryOperator$VivifiedWrapper implements UnaryOperator {
    public final java.util.function.UnaryOperator a;

    private UnaryOperator$VivifiedWrapper(java.util.function.UnaryOperator delegate) {
        this.a = delegate;
    }

    // Unwraps an operator that already wraps a j$ operator instead of wrapping it twice.
    public static UnaryOperator convert(java.util.function.UnaryOperator delegate) {
        // A null delegate yields null rather than a wrapper.
        if (delegate == null) {
            return null;
        }
        if (delegate instanceof O0) {
            return ((O0) delegate).a;
        }
        return new UnaryOperator$VivifiedWrapper(delegate);
    }

    @Override
    public final Function a(Function function) {
        // Runs this operator and then function, converting function through E.a for andThen and
        // rewrapping the result.
        return Function$VivifiedWrapper.convert(this.a.andThen(E.a(function)));
    }

    @Override
    public final Object apply(Object obj) {
        return this.a.apply(obj);
    }

    @Override
    public final Function d(Function function) {
        // Runs function first and then this operator, using compose.
        return Function$VivifiedWrapper.convert(this.a.compose(E.a(function)));
    }

    @Override
    public final boolean equals(Object obj) {
        // Comparing delegates lets two wrappers around equal operators compare equal.
        if (obj instanceof UnaryOperator$VivifiedWrapper) {
            obj = ((UnaryOperator$VivifiedWrapper) obj).a;
        }
        return this.a.equals(obj);
    }

    @Override
    public final int hashCode() {
        // Hashing the delegate keeps hashCode consistent with equals.
        return this.a.hashCode();
    }
}
