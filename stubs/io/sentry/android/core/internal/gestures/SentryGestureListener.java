// Stand-in for Sentry Android's io.sentry.android.core.internal.gestures.SentryGestureListener (scope callbacks only).
package io.sentry.android.core.internal.gestures;

import io.sentry.IScope;
import io.sentry.ITransaction;

public class SentryGestureListener {
    /** The UI transaction this listener started, if any. */
    public ITransaction activeTransaction;

    /** Binds the new transaction to the scope unless the scope already holds one. */
    public static void bindTransaction(IScope scope, ITransaction transaction, SentryGestureListener listener) {
        if (scope.getTransaction() == null) {
            scope.setTransaction(transaction);
        }
    }

    /** Clears the scope's transaction when it is the one this listener started. */
    public static void clearTransaction(IScope scope, ITransaction current, SentryGestureListener listener) {
        if (current != null && current == listener.activeTransaction) {
            scope.clearTransaction();
        }
    }
}
