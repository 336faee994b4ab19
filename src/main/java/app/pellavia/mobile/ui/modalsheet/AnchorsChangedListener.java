/*
 * Callback that receives a sheet's current value and two Float-valued anchor maps.
 */
package app.pellavia.mobile.ui.modalsheet;

import java.util.Map;

public interface AnchorsChangedListener {
    void onAnchorsChanged(Object value, Map<Object, Float> anchors, Map<Object, Float> otherAnchors);
}
