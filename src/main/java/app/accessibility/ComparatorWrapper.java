/*
 * Adapts either a two-argument function or a score table into a Comparator, chosen by the kind
 * code given at construction.
 */
package app.accessibility;

import java.util.Comparator;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function2;

import matching.Patterns;
import matching.ScoreTable;

public final class ComparatorWrapper implements Comparator {
    public final int kind;
    public final Object delegate;

    public ComparatorWrapper(Object delegate, int i) {
        this.kind = i;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            // Kind 0 defers entirely to the function and returns its numeric result as an int.
            case 0:
                return ((Number) ((Function2) this.delegate).invoke(obj, obj2)).intValue();
            default:
                ScoreTable scoreTable = (ScoreTable) this.delegate;
                Pattern pattern = Patterns.PATTERN;
                // Any other kind sorts by descending score: items scoring 5 and 2 give 2 - 5 = -3,
                // so the higher-scored item comes first.
                return scoreTable.scoreOf(obj2) - scoreTable.scoreOf(obj);
        }
    }
}
