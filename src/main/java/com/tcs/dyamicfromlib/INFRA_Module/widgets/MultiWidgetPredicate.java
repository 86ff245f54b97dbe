/*
 * Predicate that delegates by kind to one of three widget helpers. Kind 0 compares two e1_2
 * values, kind 1 tests an Options with a Function1 operand, and any other kind tests an Options
 * against a Questions operand.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets;

import com.tcs.dyamicfromlib.INFRA_Module.data.Options;
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions;

import java.util.function.Predicate;

import q1.e1_2;

import ti.Function1;

public final class MultiWidgetPredicate implements Predicate {
    public final int kind;
    public final Object operand;

    public MultiWidgetPredicate(int kind, Object obj) {
        this.kind = kind;
        this.operand = obj;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // The element type differs by kind, e1_2 for kind 0 and Options otherwise, so one instance
        // cannot serve both element types.
        switch (this.kind) {
            case 0:
                return AddDynamicViewGroupWidgetKt$GetAddDynamicGroupWidget$1$1$2$1$1$2.isSameQuestionId((e1_2) this.operand, (e1_2) obj);
            case 1:
                return DropDownDialogWidgetKt$getDropdownWidget$6.testOption((Function1) this.operand, (Options) obj);
            default:
                return SearchWidgetKt$GetSearchQuestion$1.isQuestionIdMatch((Questions) this.operand, (Options) obj);
        }
    }
}
