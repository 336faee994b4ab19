/*
 * Writes one HistoryEntity through a HistoryDao inside the database's c/x/r bracket. Kind 0 passes
 * it to insertAdapter and any other kind passes it to updateAdapter. call() routes every kind to
 * insertHistory, so kind alone picks the adapter.
 */
package ia;

import app.pellavia.mobile.data.history.db.HistoryEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class HistoryInsertCallable implements Callable {
    public final int kind;
    public final HistoryDao owner;
    public final HistoryEntity entity;

    public HistoryInsertCallable(final HistoryDao owner, final HistoryEntity entity, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.entity = entity;
    }

    public final Unit insertHistory() {
        final int kind = this.kind;
        final HistoryEntity entity = this.entity;
        final HistoryDao owner = this.owner;
        switch (kind) {
            // Every kind except 0 lands here, so insertHistory uses updateAdapter rather than
            // insertAdapter for them.
            default: {
                owner.database.c();
                try {
                    owner.updateAdapter.h(entity);
                    // x is reached only when h returns normally, and r in finally runs either way.
                    // A throw from h propagates without Unit being returned.
                    owner.database.x();
                    return Unit.INSTANCE;
                }
                finally {
                    owner.database.r();
                }
            }
            case 0: {
                owner.database.c();
                try {
                    owner.insertAdapter.h(entity);
                    owner.database.x();
                    return Unit.INSTANCE;
                }
                finally {
                    owner.database.r();
                }
            }
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return this.insertHistory();
            default:
                return this.insertHistory();
        }
    }
}
