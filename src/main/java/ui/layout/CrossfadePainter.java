/*
 * Fades from a start painter to an end painter over durationMillis, timed by the system uptime
 * clock at each draw. The first draw records the start time. Each draw computes a progress value
 * clamped to [0, 1] and draws the start layer, then the end layer, with alphas scaled by the
 * painter's own alpha. It then increments the frameIndex state. When progress reaches 1, the
 * painter marks itself finished and drops the start painter. After that it draws only the end
 * painter at the full alpha.
 */
package ui.layout;

import android.os.SystemClock;

import kotlin.ranges.RangesKt;

import t0.v1_2;

public final class CrossfadePainter extends o1.b_2 {
    public final y1.l_2 alignment;
    public final o1.b_2 endPainter;
    public final v1_2 frameIndex = ba.a.z0(0);
    public final int durationMillis;
    /**
     * Once true it stays true, and m then draws only endPainter.
     */
    public boolean finished;
    public final boolean reverse;
    public final boolean useFallback;
    public o1.b_2 startPainter;
    /**
     * The value -1 means no frame has been drawn yet; m replaces it with the uptime of the first
     * draw.
     */
    public long startTimeMillis = -1;
    public final v1_2 colorFilter = ba.a.z0(null);
    public final v1_2 alpha = ba.a.z0(1.0f);

    public CrossfadePainter(o1.b_2 startPainter, o1.b_2 endPainter, y1.l_2 alignment, int durationMillis, boolean reverse, boolean useFallback) {
        this.startPainter = startPainter;
        this.endPainter = endPainter;
        this.alignment = alignment;
        this.durationMillis = durationMillis;
        this.reverse = reverse;
        this.useFallback = useFallback;
    }

    public final long getIntrinsicSize() {
        long size;
        o1.b_2 start = this.startPainter;
        // A null painter contributes d1.j_2.s() instead of an intrinsic size.
        long startSize = start != null ? start.k() : d1.j_2.s();
        o1.b_2 end = this.endPainter;
        long endSize = end != null ? end.k() : d1.j_2.s();
        long unspecified = d1.j_2.o();
        int hasEnd = 0;
        int hasStart = (startSize > unspecified ? 1 : (startSize == unspecified ? 0 : -1)) != 0 ? 1 : 0;
        long unspecified2 = d1.j_2.o();
        if ((endSize > unspecified2 ? 1 : (endSize == unspecified2 ? 0 : -1)) != 0) {
            hasEnd = 1;
        }
        // When both sizes are specified, the result takes the larger of each component. For
        // example, start (100, 50) and end (80, 120) give (100, 120).
        if (hasStart != 0 && hasEnd != 0) {
            return com.bumptech.glide.d_2.h(Math.max(k1.f_2.f(startSize), k1.f_2.f(endSize)), Math.max(k1.f_2.d(startSize), k1.f_2.d(endSize)));
        }
        // When only one size is specified, useFallback returns that size. Without useFallback, the
        // result is d1.j_2.o().
        if (this.useFallback) {
            if (hasStart != 0) {
                size = startSize;
            } else {
                if (hasEnd == 0) {
                    return d1.j_2.o();
                }
                size = endSize;
            }
            return size;
        }
        return d1.j_2.o();
    }

    public final void drawLayer(n1.h_2 scope, o1.b_2 painter, float layerAlpha) {
        // A missing painter or a zero alpha draws nothing. For example, at progress 0 the end
        // layer is skipped.
        if (painter == null || layerAlpha <= 0.0f) {
            return;
        }
        long drawSize = scope.b();
        long scaledSize = unionSize(painter.k(), drawSize);
        // When the draw size is d1.j_2.o() or k1.f_2.h reports true for it, the painter draws with
        // no offset.
        if (drawSize == d1.j_2.o() || k1.f_2.h(drawSize)) {
            painter.j(scope, scaledSize, layerAlpha, getColorFilter());
        } else {
            // Center the painter inside the available draw area.
            float dx = (k1.f_2.f(drawSize) - k1.f_2.f(scaledSize)) / 2;
            // For example, a draw width of 200 and a scaled width of 120 give an offset of 40 on
            // each side.
            float dy = (k1.f_2.d(drawSize) - k1.f_2.d(scaledSize)) / 2;
            scope.L().c().b(dx, dy, dx, dy);
            painter.j(scope, scaledSize, layerAlpha, getColorFilter());
            n1.d_2 transform = scope.L().c();
            // Applies the opposite offset, so drawing that follows in this scope is not shifted.
            transform.b(-dx, -dy, -dx, -dy);
        }
    }

    public final float getAlpha() {
        return ((Number) this.alpha.getValue()).floatValue();
    }

    public final int getFrameIndex() {
        return ((Number) this.frameIndex.getValue()).intValue();
    }

    public final void setFrameIndex(int index) {
        this.frameIndex.setValue(Integer.valueOf(index));
    }

    public final long unionSize(long srcSize, long dstSize) {
        // When either size is d1.j_2.o() or k1.f_2.h reports true for it, the result is dstSize
        // unchanged.
        if (srcSize == d1.j_2.o() || k1.f_2.h(srcSize)) {
            return dstSize;
        }
        if (dstSize == d1.j_2.o() || k1.f_2.h(dstSize)) {
            return dstSize;
        }
        // Otherwise srcSize is combined, through androidx.compose.ui.layout.b_2.k, with the
        // alignment field's a(src, dst) result.
        return androidx.compose.ui.layout.b_2.k(srcSize, this.alignment.a(srcSize, dstSize));
    }

    @Override
    public final void a(float value) {
        this.alpha.setValue(Float.valueOf(value));
    }

    @Override
    public final void e(l1.m_2 filter) {
        this.colorFilter.setValue(filter);
    }

    public final l1.m_2 getColorFilter() {
        return (l1.m_2) this.colorFilter.getValue();
    }

    @Override
    public final long k() {
        return getIntrinsicSize();
    }

    @Override
    public final void m(n1.h_2 scope) {
        if (this.finished) {
            drawLayer(scope, this.endPainter, getAlpha());
            return;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        if (this.startTimeMillis == -1) {
            // The first draw fixes the fade's time origin, so the duration is measured from the
            // first frame rather than from construction.
            this.startTimeMillis = uptimeMillis;
        }
        // For example, 150 ms elapsed with a 300 ms duration gives progress 0.5. Times past the
        // duration clamp to 1.
        float progress = RangesKt.coerceIn(((float) (uptimeMillis - this.startTimeMillis)) / this.durationMillis, 0.0f, 1.0f);
        float alpha = getAlpha() * progress;
        // Without reverse, the start layer keeps the full alpha while the end layer fades in. With
        // reverse, the start alpha is the complement: 0.5 progress at alpha 1 gives 0.5.
        float alpha2 = this.reverse ? getAlpha() - alpha : getAlpha();
        // Finished is set before drawing, so the final frame still draws both layers before the
        // start painter is released.
        this.finished = progress >= 1.0f;
        drawLayer(scope, this.startPainter, alpha2);
        drawLayer(scope, this.endPainter, alpha);
        if (this.finished) {
            // Released after the last crossfade frame. Later draws take the finished branch.
            this.startPainter = null;
        } else {
            // Keep advancing the frame counter while the crossfade is running.
            setFrameIndex(getFrameIndex() + 1);
        }
    }
}
