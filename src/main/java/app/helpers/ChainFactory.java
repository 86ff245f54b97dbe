package app.helpers;

import android.widget.TextView;

/**
 * Empty-field checks used by the form validations.
 */
public final class ChainFactory {

    private ChainFactory() {
    }

    /** True when the field holds no text at all. */
    public static boolean isEmpty(TextView field) {
        return field.getText().toString().isEmpty();
    }

    /** True when the field holds nothing but white space. */
    public static boolean isBlank(TextView field) {
        return field.getText().toString().trim().isEmpty();
    }
}
