/*
 * Predicate over Options elements. Kind 0 passes a Questions operand to SearchWidgetKt's
 * isQuestionIdEqual; any other kind passes a Function1 operand to CheckboxWidgetKt.matchesOption.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets;

import com.tcs.dyamicfromlib.INFRA_Module.data.Options;
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions;

import java.util.function.Predicate;

import ti.Function1;

public final class SearchCheckboxPredicate implements Predicate {
    public final int kind;
    public final Object operand;

    /**
     * The kind must match the operand's type; a mismatch only shows up as a ClassCastException
     * inside test.
     */
    public SearchCheckboxPredicate(int kind, Object obj) {
        this.kind = kind;
        this.operand = obj;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return SearchWidgetKt$GetSearchQuestion$1.isQuestionIdEqual((Questions) this.operand, (Options) obj);
            default:
                return CheckboxWidgetKt.matchesOption((Function1) this.operand, (Options) obj);
        }
    }
}
