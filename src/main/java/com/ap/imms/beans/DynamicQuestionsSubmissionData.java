package com.ap.imms.beans;

/** One answered question of a submission: QuestionId, Value and Data. */
public class DynamicQuestionsSubmissionData extends GodownRegSubmissionQuestionsData {
}
