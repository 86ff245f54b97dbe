/*
 * Stateless static helpers in four groups, each written once and reached under several names that
 * pass their arguments on unchanged, so changing a group's first method changes all its aliases.
 * The only effect that outlasts a call is that the progress helper appends to the StringBuilder it
 * is given.
 */
package support;

import android.app.AlertDialog;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Helpers the screens share around a failed request and list set-up: the start of an error
 * message, whole numbers from fields, a linear layout manager, and the accuracy progress text.
 */
public final class ExceptionHelper {

    private ExceptionHelper() {
    }

    /** The start of an error message: the exception's message. ErrorMessageBuilder.build adds the rest. */
    public static StringBuilder describe(Throwable e) {
        // StringBuilder.append of a null String writes the four letters null, so an exception
        // without a message starts as "null". Each call returns a new builder.
        return new StringBuilder().append(e.getMessage());
    }

    /**
     * This name and the others down to getDetails return describe's result as it is. stackTraceOf
     * and getStackTraceString also give only the message, not a stack trace.
     */
    public static StringBuilder startMessage(Throwable e) { return describe(e); }

    public static StringBuilder getMessage(Throwable e) { return describe(e); }

    public static StringBuilder getExceptionMessage(Throwable e) { return describe(e); }

    public static StringBuilder messageOf(Throwable e) { return describe(e); }

    public static StringBuilder messageBuilder(Throwable e) { return describe(e); }

    public static StringBuilder buildMessage(Throwable e) { return describe(e); }

    public static StringBuilder prefix(Throwable e) { return describe(e); }

    public static StringBuilder prepare(Throwable e) { return describe(e); }

    public static StringBuilder stackTraceOf(Throwable e) { return describe(e); }

    public static StringBuilder getStackTraceString(Throwable e) { return describe(e); }

    public static StringBuilder getDetails(Throwable e) { return describe(e); }

    /** The exception's own text, shown after its message. */
    public static String getErrorDetails(Throwable e) {
        // Throwable.toString gives the class name, then ": " and the localized message when there
        // is one, e.g. java.lang.NumberFormatException: For input string: "x".
        return e.toString();
    }

    public static int toInt(TextView field) {
        // Spaces around the text are trimmed and an optional sign is accepted. Empty text,
        // non-digit text or text outside the int range throws NumberFormatException; " 42 " gives
        // 42.
        return Integer.parseInt(field.getText().toString().trim());
    }

    public static int readInt(TextView field) { return toInt(field); }

    public static int readCount(TextView field) { return toInt(field); }

    public static int parseValue(TextView field) { return toInt(field); }

    public static int parseText(TextView field) { return toInt(field); }

    /** Gives the list a LinearLayoutManager with the given orientation (1 = vertical). */
    public static void setLinearLayout(int orientation, RecyclerView recyclerView) {
        // The orientation goes to LinearLayoutManager unchanged (0 horizontal, 1 vertical), the
        // layout is not reversed, and the new manager replaces any manager the list already had.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }

    /**
     * Every alias down to setup passes the orientation on as given, so setVerticalLayout does not
     * force vertical.
     */
    public static void applyLinearLayout(int orientation, RecyclerView recyclerView) { setLinearLayout(orientation, recyclerView); }

    public static void setupLayoutManager(int orientation, RecyclerView recyclerView) { setLinearLayout(orientation, recyclerView); }

    public static void setLinearLayoutManager(int orientation, RecyclerView recyclerView) { setLinearLayout(orientation, recyclerView); }

    public static void setVerticalLayout(int orientation, RecyclerView recyclerView) { setLinearLayout(orientation, recyclerView); }

    public static void configureRecycler(int orientation, RecyclerView recyclerView) { setLinearLayout(orientation, recyclerView); }

    public static void configureRecyclerView(int orientation, RecyclerView recyclerView) { setLinearLayout(orientation, recyclerView); }

    public static void configureLayout(int orientation, RecyclerView recyclerView) { setLinearLayout(orientation, recyclerView); }

    public static void prepareLayout(int orientation, RecyclerView recyclerView) { setLinearLayout(orientation, recyclerView); }

    public static void setLayout(int orientation, RecyclerView recyclerView) { setLinearLayout(orientation, recyclerView); }

    public static void applyLayoutManager(int orientation, RecyclerView recyclerView) { setLinearLayout(orientation, recyclerView); }

    public static void setup(int orientation, RecyclerView recyclerView) { setLinearLayout(orientation, recyclerView); }

    /** Shows start + text as the progress dialog's message, e.g. "please wait ..accuracy is 12.0". */
    public static void appendToProgress(StringBuilder start, String text, AlertDialog progress) {
        // The text is appended to the caller's own builder, so reusing one builder piles values
        // up: start "accuracy is " then 12.0 then 8.5 shows "accuracy is 12.08.5".
        progress.setMessage(start.append(text).toString());
    }

    public static void appendAndSetMessage(StringBuilder start, String text, AlertDialog progress) { appendToProgress(start, text, progress); }

    public static void setProgressMessage(StringBuilder start, String text, AlertDialog progress) { appendToProgress(start, text, progress); }
}
