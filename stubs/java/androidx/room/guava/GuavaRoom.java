// Stand-in for room-guava's GuavaRoom (androidx.room.guava): runs a DAO's Callable on the database's
// executor (the transaction executor for writes) and gives its result as a Guava ListenableFuture.
package androidx.room.guava;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class GuavaRoom {

    private GuavaRoom() {
    }

    public static <T> ListenableFuture<T> createListenableFuture(final RoomDatabase roomDatabase,
                                                                 final boolean inTransaction,
                                                                 final Callable<T> callable) {
        Executor executor = inTransaction ? roomDatabase.getTransactionExecutor() : roomDatabase.getQueryExecutor();
        final SettableFuture<T> future = SettableFuture.create();
        executor.execute(() -> {
            if (future.isCancelled()) {
                return;
            }
            try {
                future.set(callable.call());
            } catch (Throwable throwable) {
                future.setException(throwable);
            }
        });
        return future;
    }

    /**
     * The same for a query: the query is released when the future is done (if releaseQuery), and
     * cancelling the future cancels the running query.
     */
    public static <T> ListenableFuture<T> createListenableFuture(final RoomDatabase roomDatabase,
                                                                 final boolean inTransaction,
                                                                 final Callable<T> callable,
                                                                 final RoomSQLiteQuery query,
                                                                 final boolean releaseQuery,
                                                                 final CancellationSignal cancellationSignal) {
        final ListenableFuture<T> future = createListenableFuture(roomDatabase, inTransaction, callable);
        future.addListener(() -> {
            if (future.isCancelled() && cancellationSignal != null) {
                cancellationSignal.cancel();
            }
            if (releaseQuery) {
                query.release();
            }
        }, MoreExecutors.directExecutor());
        return future;
    }
}
