package util;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Puts a module's icon above the text of its dashboard button.
 */
public final class ButtonHelper {

    private ButtonHelper() {
    }

    public static void setDrawable(Context context, int drawableId, TextView button) {
        button.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, drawableId), null, null);
    }
}
