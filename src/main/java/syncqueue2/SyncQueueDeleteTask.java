/*
 * Callable that, for kinds 0 and 1, runs a query statement from a SyncDaoHolder with the timestamp
 * passed at index 1, and for other kinds hands a Bundle marked fatal to target. On the query path,
 * a() yields a statement, D(1, timestamp) is called on it, and p() runs between the database's c()
 * and x(). r() and f() sit in nested finally blocks, so both run, r() first, even when p() throws.
 */
package syncqueue2;

import android.os.Bundle;

import java.util.concurrent.Callable;

import kotlin.Unit;

import o7.n0_2;

import app.database.j_2;

import app.util2.n_2;

public final class SyncQueueDeleteTask implements Callable {

    // 0 and 1 delete from the sync queues, any other value logs a fatal event.
    public final int kind;

    public final Object target;

    public final long timestamp;

    public SyncQueueDeleteTask(Object obj, long j, int i) {
        this.kind = i;
        this.target = obj;
        this.timestamp = j;
    }

    public final Unit deleteById() {
        int i = this.kind;
        long j = this.timestamp;
        Object obj = this.target;
        // Kind 0 uses favoriteQueries; kind 1, which reaches deleteById from call(), lands in this
        // switch's default and uses historyQueries.
        switch (i) {
            case 0:
                SyncDaoHolder syncDaoHolder = (SyncDaoHolder) obj;
                n0_2 deleteByIdQuery = syncDaoHolder.favoriteQueries;
                n0_2 deleteByIdQuery2 = syncDaoHolder.favoriteQueries;
                j_2 sqlStatementBinderA = deleteByIdQuery.a();
                sqlStatementBinderA.D(1, j);
                try {
                    ((SyncDaoHolder) obj).database.c();
                    try {
                        sqlStatementBinderA.p();
                        ((SyncDaoHolder) obj).database.x();
                        return Unit.INSTANCE;
                    } finally {
                        ((SyncDaoHolder) obj).database.r();
                    }
                } finally {
                    deleteByIdQuery2.f(sqlStatementBinderA);
                }
            default:
                SyncDaoHolder syncDaoHolder2 = (SyncDaoHolder) obj;
                n0_2 deleteAllQuery = syncDaoHolder2.historyQueries;
                n0_2 deleteAllQuery2 = syncDaoHolder2.historyQueries;
                j_2 sqlStatementBinderA2 = deleteAllQuery.a();
                sqlStatementBinderA2.D(1, j);
                try {
                    ((SyncDaoHolder) obj).database.c();
                    try {
                        sqlStatementBinderA2.p();
                        ((SyncDaoHolder) obj).database.x();
                        return Unit.INSTANCE;
                    } finally {
                        ((SyncDaoHolder) obj).database.r();
                    }
                } finally {
                    deleteAllQuery2.f(sqlStatementBinderA2);
                }
        }
    }

    @Override
    public final Object call() {
        int i = this.kind;
        Object objDeleteById = null;
        switch (i) {
            case 0:
                return deleteById();
            case 1:
                return deleteById();
            default:
                // For kind 2 or any value other than 0 and 1, target must be an n_2 rather than a
                // SyncDaoHolder, or the cast below throws ClassCastException.
                Bundle bundle = new Bundle();
                bundle.putInt("fatal", 1);
                bundle.putLong("timestamp", this.timestamp);
                ((n_2) this.target).k.B(bundle);
                // Returns null on this path, because objDeleteById is never reassigned.
                return objDeleteById;
        }
    }
}
