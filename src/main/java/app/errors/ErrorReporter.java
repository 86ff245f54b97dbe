/*
 * Reports an error with nowhere else to go: it prints the stack trace and passes the error to the
 * current thread's uncaught-exception handler.
 */
package app.errors;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.MissingBackpressureException;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;

public final class ErrorReporter {

    public static void reportError(Throwable error) {
        if (error == null) {
            // A null error becomes a NullPointerException with a fixed message, so the handler
            // always receives a Throwable.
            error = ExceptionHelper.createNullPointerException("onError called with a null Throwable.");
        } else if (!(false || (error instanceof OnErrorNotImplementedException)
                || (error instanceof MissingBackpressureException)
                || (error instanceof IllegalStateException)
                || (error instanceof NullPointerException)
                || (error instanceof IllegalArgumentException)
                || (error instanceof CompositeException))) {
            // Types outside the listed ones are wrapped in UndeliverableException; listed types
            // pass through unchanged.
            error = new UndeliverableException(error);
        }
        error.printStackTrace();
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, error);
    }
}
