package com.ap.imms.headmaster;

import android.widget.EditText;

/** Parses a substring of an EditText's text as an integer. */
public final class TextRangeParser {

    /**
     * start is inclusive and end is exclusive, so text "12-34" with (3, 5) gives 34. Non-digit
     * text throws NumberFormatException, and bounds outside the text throw
     * StringIndexOutOfBoundsException.
     */
    public static int parseIntRange(EditText view, int start, int end) {
        return Integer.parseInt(view.getText().toString().substring(start, end));
    }
}
