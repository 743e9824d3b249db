/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): Transaction and
 * Transaction.Builder. As in DBFlow, execute() queues the work on one background thread shared by
 * all transactions (run one after another, each inside one SQLite transaction), and the success or
 * error callback is posted to the main looper after the whole transaction has committed or rolled
 * back. A failure with no error callback is rethrown on the background thread. */
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class Transaction {

    public interface Success {
        void onSuccess(Transaction transaction);
    }

    public interface Error {
        void onError(Transaction transaction, Throwable error);
    }

    private static final ExecutorService QUEUE = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "DBFlow Transaction Queue");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final ITransaction transaction;
    private final DatabaseDefinition databaseDefinition;
    private final Success success;
    private final Error error;

    Transaction(Builder builder) {
        transaction = builder.transaction;
        databaseDefinition = builder.databaseDefinition;
        success = builder.success;
        error = builder.error;
    }

    public void execute() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        QUEUE.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    databaseDefinition.getWritableDatabase().executeTransaction(transaction);
                } catch (final Throwable throwable) {
                    if (error == null) {
                        throw new RuntimeException("An exception occurred while executing a transaction", throwable);
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            error.onError(Transaction.this, throwable);
                        }
                    });
                    return;
                }
                if (success != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            success.onSuccess(Transaction.this);
                        }
                    });
                }
            }
        });
    }

    public static final class Builder {

        final ITransaction transaction;
        final DatabaseDefinition databaseDefinition;
        Success success;
        Error error;

        public Builder(ITransaction transaction, DatabaseDefinition databaseDefinition) {
            this.transaction = transaction;
            this.databaseDefinition = databaseDefinition;
        }

        public Builder success(Success success) {
            this.success = success;
            return this;
        }

        public Builder error(Error error) {
            this.error = error;
            return this;
        }

        public Transaction build() {
            return new Transaction(this);
        }
    }
}
