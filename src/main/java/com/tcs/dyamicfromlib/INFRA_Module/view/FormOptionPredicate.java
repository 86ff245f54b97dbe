/*
 * Predicate over Options that delegates by kind. Kind 0 calls
 * DynamicFormForInfraKt.matchesChildOption with an e1_2 operand; any other value calls
 * ValidateField.Companion.matchesQuestionId with a String operand.
 */
package com.tcs.dyamicfromlib.INFRA_Module.view;

import com.tcs.dyamicfromlib.INFRA_Module.data.Options;

import java.util.function.Predicate;

import q1.e1_2;

public final class FormOptionPredicate implements Predicate {
    public final int kind;
    public final Object operand;

    /**
     * The operand must have the type that the chosen kind casts to, or test throws
     * ClassCastException.
     */
    public FormOptionPredicate(int kind, Object obj) {
        this.kind = kind;
        this.operand = obj;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return DynamicFormForInfraKt.matchesChildOption((e1_2) this.operand, (Options) obj);
            default:
                return ValidateField.Companion.matchesQuestionId((String) this.operand, (Options) obj);
        }
    }
}
