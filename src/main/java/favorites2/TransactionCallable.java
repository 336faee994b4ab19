/*
 * Bundles several jobs behind one Callable, picked by an integer task type set at construction.
 * Types 0, 1 and 2 run the statement held in a FavoriteDaoImpl, ClearableDaoImpl or
 * SearchHistoryDao target. Type 3 checks a marker through a p_2 target and returns a Boolean, and
 * any other type returns the target unchanged. apply_2 ignores its argument and always returns the
 * target.
 */
package favorites2;

import android.util.Log;

import dao.ClearableDaoImpl;

import db.SearchHistoryDao;

import java.util.concurrent.Callable;

import kotlin.Unit;

import ns.c_2;

import o7.n0_2;

import app.core3.i_2;

import app.database.j_2;

import vn.b_2;

import app.util2.n_2;
import app.util2.p_2;

public final class TransactionCallable implements Callable, c_2 {
    public final int taskType;
    /**
     * Its runtime class must match the task type: FavoriteDaoImpl for 0, ClearableDaoImpl for 1,
     * SearchHistoryDao for 2 and p_2 for 3. A mismatch throws ClassCastException.
     */
    public final Object target;

    public TransactionCallable(Object obj, int i) {
        this.taskType = i;
        this.target = obj;
    }

    @Override // ns.c_2
    public final Object apply_2(Object obj) {
        return this.target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.taskType) {
            case 1:
                return runInTransaction();
            case 0:
                return runInTransaction();
            case 2:
                return runInTransaction();
            // Returns TRUE when v() is true, after logging and calling I(). Otherwise it returns
            // TRUE only if f() gives a non-null value that j's c accepts. For example, v() false
            // with f() null gives FALSE.
            case 3:
                n_2 dataCollectionArbiter = ((p_2) this.target).g;
                i_2 controllableValue = dataCollectionArbiter.c;
                boolean markerPresent = controllableValue.v();
                boolean result = true;
                if (!markerPresent) {
                    String sessionId = dataCollectionArbiter.f();
                    if (sessionId == null || !((b_2) dataCollectionArbiter.j).c(sessionId)) {
                        result = false;
                    }
                } else {
                    // Level 2 is Log.VERBOSE, so the message is written only when verbose logging
                    // is enabled for the FirebaseCrashlytics tag.
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Found previous crash marker.", null);
                    }
                    controllableValue.I();
                }
                return Boolean.valueOf(result);
            default:
                return this.target;
        }
    }

    /**
     * The three branches share one nested try shape and always return Unit.INSTANCE. Type 2
     * reaches the default branch.
     */
    public final Unit runInTransaction() {
        switch (this.taskType) {
            case 1: {
                n0_2 sharedStatement = ((ClearableDaoImpl) this.target).clearStatement;
                j_2 statement = ((ClearableDaoImpl) this.target).clearStatement.a();
                // The outer finally hands the statement back to clearStatement through f, even if
                // the database calls throw. The inner finally calls r after p, and x is reached
                // only when p returns normally.
                try {
                    ((ClearableDaoImpl) this.target).database.c();
                    try {
                        statement.p();
                        ((ClearableDaoImpl) this.target).database.x();
                        return Unit.INSTANCE;
                    } finally {
                        ((ClearableDaoImpl) this.target).database.r();
                    }
                } finally {
                    sharedStatement.f(statement);
                }
            }
            case 0: {
                n0_2 sharedStatement = ((FavoriteDaoImpl) this.target).clearAdapter;
                j_2 statement = ((FavoriteDaoImpl) this.target).clearAdapter.a();
                try {
                    ((FavoriteDaoImpl) this.target).database.c();
                    try {
                        statement.p();
                        ((FavoriteDaoImpl) this.target).database.x();
                        Unit unit = Unit.INSTANCE;
                        return unit;
                    } finally {
                        ((FavoriteDaoImpl) this.target).database.r();
                    }
                } finally {
                    sharedStatement.f(statement);
                }
            }
            default: {
                n0_2 sharedStatement = ((SearchHistoryDao) this.target).clearStatement;
                j_2 statement = ((SearchHistoryDao) this.target).clearStatement.a();
                try {
                    ((SearchHistoryDao) this.target).database.c();
                    try {
                        statement.p();
                        ((SearchHistoryDao) this.target).database.x();
                        return Unit.INSTANCE;
                    } finally {
                        ((SearchHistoryDao) this.target).database.r();
                    }
                } finally {
                    sharedStatement.f(statement);
                }
            }
        }
    }
}
