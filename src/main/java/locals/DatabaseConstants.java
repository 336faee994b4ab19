/*
 * One static value, built once at class initialization from ItemPlaceholder.INSTANCE.
 */
package locals;

import app.core3.d_2;

import t0.w3_2;

public abstract class DatabaseConstants {

    public static final w3_2 database = d_2.u1(ItemPlaceholder.INSTANCE);
}
