/*
 * Holds one answer for a question, keyed by a fixed questionId, with changeable value, option and
 * type.
 */
package com.tcs.dyamicfromlib.INFRA_Module.data

data class QuestionValueinfra(
    val questionId:String,
    var value:String,
    var optionId:String,
    var inputType:String,
    var data:String?=""
)
{
    /**
     * Leaves out data.
     */
    override fun toString(): String {
        return "QuestionValueinfra(questionId='$questionId', value='$value', optionId='$optionId', inputType='$inputType')"
    }
}
