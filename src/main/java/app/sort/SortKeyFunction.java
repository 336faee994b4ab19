/*
 * Computes a comparable sort key for an element, given service modules.
 */
package app.sort;

import services.ServiceModules;

public interface SortKeyFunction {

    public Comparable sortKey(Object element, ServiceModules modules);
}
