/*
 * Builds a y_2 on demand from fifteen stored providers. The constructor keeps one et.a source per
 * argument. get() asks each source for its value in field order a through o, casts it to the type
 * y_2 expects, and passes all fifteen to a new y_2.
 */
package ap;

import java.util.concurrent.Executor;

import ts.d1_2;

public final class z_2 implements ro.b_2 {
    public final et.a a;
    public final et.a b;
    public final et.a c;
    public final et.a d;
    public final et.a e;
    public final et.a f;
    public final et.a g;
    public final et.a h;
    public final et.a i;
    public final et.a j;
    public final et.a k;
    public final et.a l;
    public final et.a m;
    public final et.a n;
    public final et.a o;

    public z_2(et.a a, et.a b, et.a c, et.a d, et.a e, et.a f, et.a g, et.a h, et.a i, et.a j, et.a k, et.a l, et.a m,
            ro.c_2 n, bp.a o) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }

    @Override
    public final y_2 get() {
        // Every call reads all fifteen providers again and builds a fresh y_2. A provider that
        // returns an unexpected type fails at its cast with ClassCastException before any y_2 is
        // built.
        d1_2 aValue = (d1_2) a.get();
        d1_2 bValue = (d1_2) b.get();
        f_2 cValue = (f_2) c.get();
        dp.a dValue = (dp.a) d.get();
        c_2 eValue = (c_2) e.get();
        b_2 fValue = (b_2) f.get();
        t0_2 gValue = (t0_2) g.get();
        s_2 hValue = (s_2) h.get();
        r0_2 iValue = (r0_2) i.get();
        ep.c_2 jValue = (ep.c_2) j.get();
        w0_2 kValue = (w0_2) k.get();
        gp.d_2 lValue = (gp.d_2) l.get();
        i_2 mValue = (i_2) m.get();
        a nValue = (a) n.get();
        // The last argument is only typed as java.util.concurrent.Executor, so whatever o supplies
        // must implement it.
        Executor executor = (Executor) o.get();
        return new y_2(aValue, bValue, cValue, dValue, eValue, fValue, gValue, hValue, iValue, jValue, kValue, lValue,
                mValue, nValue, executor);
    }
}
