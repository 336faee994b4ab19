/*
 * Writes one FavoriteEntity through the dao's insertAdapter for mode 0, or its updateAdapter for
 * any other mode. The adapter call sits between the database's c and r calls, with x called on
 * success.
 */
package favorites2;

import app.pellavia.mobile.data.favorite.db.FavoriteEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class FavoriteWriter implements Callable {
    public final FavoriteEntity entity;
    public final FavoriteDaoImpl database;
    public final int writeMode;

    public FavoriteWriter(FavoriteDaoImpl favoriteDaoImpl, FavoriteEntity favoriteEntity, int i) {
        this.writeMode = i;
        this.database = favoriteDaoImpl;
        this.entity = favoriteEntity;
    }

    /**
     * x is reached only if the adapter call returns normally, while r sits in finally and runs
     * even when h throws. The result is always Unit.INSTANCE.
     */
    public final Unit execute() {
        switch (this.writeMode) {
            case 0:
                this.database.database.c();
                try {
                    this.database.insertAdapter.h(this.entity);
                    this.database.database.x();
                    return Unit.INSTANCE;
                } finally {
                    this.database.database.r();
                }
            default:
                FavoriteDaoImpl favoriteDaoImpl = this.database;
                favoriteDaoImpl.database.c();
                try {
                    favoriteDaoImpl.updateAdapter.h(this.entity);
                    favoriteDaoImpl.database.x();
                    return Unit.INSTANCE;
                } finally {
                    favoriteDaoImpl.database.r();
                }
        }
    }

    /**
     * Both branches run execute, so the mode matters only inside it.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.writeMode) {
            case 0:
                return execute();
            default:
                return execute();
        }
    }
}
