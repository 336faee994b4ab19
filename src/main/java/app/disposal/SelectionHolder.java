/*
 * Mutable holder for a single Set of items, which is null until assigned.
 */
package app.disposal;

import java.util.Set;

public final class SelectionHolder {
    public Set items;
}
