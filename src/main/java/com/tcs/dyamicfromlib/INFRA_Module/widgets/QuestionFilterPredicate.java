/*
 * Predicate bound to one Questions value. Kind 0 tests an e1_2 element with isSameBaseQuestion;
 * any other kind tests an Options element with FindWidgetKt's isOptionForQuestion.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets;

import com.tcs.dyamicfromlib.INFRA_Module.data.Options;
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions;

import java.util.function.Predicate;

import q1.e1_2;

public final class QuestionFilterPredicate implements Predicate {
    public final int kind;
    public final Questions question;

    /**
     * Unlike the other predicates here, this constructor takes the question first and the kind
     * second.
     */
    public QuestionFilterPredicate(Questions questions, int kind) {
        this.kind = kind;
        this.question = questions;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return AddDynamicViewGroupWidgetKt$GetAddDynamicGroupWidget$1$1$3.isSameBaseQuestion(this.question, (e1_2) obj);
            default:
                return FindWidgetKt$GetFindQuestion$1.isOptionForQuestion(this.question, (Options) obj);
        }
    }
}
