/*
 * Computes and shows a read-only calculated field for a dynamic form. The widget takes a formula
 * from the question and swaps each question ID in it for that question's current form value. It
 * then turns the infix text into postfix with a shunting-yard pass, evaluates that on a stack and
 * formats the number. The result is written into the view model's form values under the question's
 * ID, and the text field shows what the view model holds for that ID, so the value is recomputed
 * on each recomposition.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import java.util.Locale
import java.util.regex.Pattern

/**
 * For example "2+3*4" becomes [2, 3, 4, *, +] and evaluates to 14.0.
 */
fun evaluateExpression(expression: String): Double {
    return evaluatePostfix(infixToPostfix(expression))
}

/**
 * Each operator pops its right operand first, then its left, and a missing operand counts as 0.0,
 * so the postfix of "-3", [3, -], gives 0 - 3. Tokens that are neither numbers nor operators, such
 * as an unreplaced question ID or a leftover '(', are skipped.
 */
fun evaluatePostfix(tokens: List<String>): Double {
    val stack = ArrayDeque<Double>()
    for (token in tokens) {
        when {
            token.toDoubleOrNull() != null -> stack.addLast(token.toDouble())
            token in setOf("+", "-", "*", "/") -> {
                val b = stack.removeLastOrNull() ?: 0.0
                val a = stack.removeLastOrNull() ?: 0.0
                val result = when (token) {
                    "+" -> a + b
                    "-" -> a - b
                    "*" -> a * b
                    "/" -> if (b == 0.0) Double.NaN else a / b
                    else -> 0.0
                }
                stack.addLast(result)
            }
        }
    }
    // An empty token list gives 0.0, and any values below the top of the stack are ignored.
    return stack.lastOrNull() ?: 0.0
}

// Utility function to format double values to 2 decimal places
fun formatDouble(value: Double): String {
    // NaN (from division by zero) fails this test and falls through to the formatting branch.
    // Whole values print without decimals, e.g. 4.0 → "4"; toLong clamps values outside the Long
    // range.
    return if (value % 1 == 0.0) {
        value.toLong().toString() // Show as integer if it's a whole number
    } else {
        // Non-whole values are rounded to two places and parsed back, so trailing zeros drop: 1.5
        // becomes "1.50" and then "1.5".
        try {
            "%.2f".format(Locale.ROOT, value).toDouble().toString() // Format to 2 decimal places
        } catch (e: Exception) {
            value.toString()
        }
    }
}
@Composable
fun getCalculateValuesWidget(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    modifer: Modifier
){
    // Any other input type yields an empty string, which is still written to the form values.
    val calculatedValue = if (question.input_Type == "CalculateValues") {
        // A missing formula becomes an empty expression, which evaluates to 0.0 and is shown as
        // "0".
        val expression = question.inputAllowedValues ?: ""
        val resolvedExpression = replaceQuestionIdsWithValues(expression, viewModel)
        val result = evaluateExpression(resolvedExpression)
        formatDouble(result)
    } else {
        ""
    }
    viewModel.updateFormValue(
        QuestionValueinfra(
            question.question_Id.orEmpty(),
            calculatedValue,
            calculatedValue,
            question.input_Type.orEmpty()
        )
    )
    val fvalue= viewModel.formValues[question.question_Id]?.value?:""
        // The field is disabled and its change handler does nothing, so the user cannot edit the
        // computed value.
        CustomOutlinedTextField(
            value =fvalue,
            onValueChange = {  },
            modifier =modifer,
            isNumeric = true,
            viewModel=viewModel,
            enabled=false,
            colors= TextFieldDefaults.outlinedTextFieldColors(
                disabledTextColor = viewModel.appColor,
                backgroundColor = Color.Transparent,
                disabledBorderColor = viewModel.appColor,
                disabledLabelColor = viewModel.appColor,
                disabledTrailingIconColor = viewModel.appColor,
            ),
        )

}
fun infixToPostfix(expression: String): List<String> {
    val output = mutableListOf<String>()
    val stack = ArrayDeque<Char>()
    val precedence = mapOf('+' to 1, '-' to 1, '*' to 2, '/' to 2, '(' to 0, ')' to 0)

    // Whitespace and any character outside these patterns are dropped, and numbers are tried
    // before words.
    val tokens = Regex("(\\d+(\\.\\d+)?|\\w+|[+*/()-])").findAll(expression).map { it.value }

    for (token in tokens) {
        when {
            token.toDoubleOrNull() != null -> output.add(token)
            token.matches(Pattern.compile("\\w+").toRegex()) -> output.add(token) // Question ID
            token == "(" -> stack.addLast(token[0])
            token == ")" -> {
                // A closing bracket moves operators to the output back to the matching '(' and
                // then discards it, while an unmatched ')' empties the whole stack.
                while (stack.isNotEmpty() && stack.last() != '(') output.add(stack.removeLast().toString())
                stack.removeLastOrNull()
            }
            token.length == 1 && token[0] in precedence -> {
                val operator = token[0]
                // Popping while the top has equal or higher precedence makes operators
                // left-associative, so "8-3-2" gives [8, 3, -, 2, -]. The stack only holds '(' and
                // the four operators, and '(' has precedence 0, so it is never popped here.
                while (stack.isNotEmpty() && precedence[stack.last()]!! >= precedence[operator]!!) {
                    output.add(stack.removeLast().toString())
                }
                stack.addLast(operator)
            }
        }
    }

    // Remaining operators, and any unclosed '(', are appended at the end.
    while (stack.isNotEmpty()) output.add(stack.removeLast().toString())
    return output
}


fun replaceQuestionIdsWithValues(expression: String, viewModel: DynamicFormViewModelInfra): String {
    // Numeric literals such as 2.5 also match and are resolved below.
    val regex = Regex("[a-zA-Z0-9]+(?:\\.[0-9]+)?") // Matches question IDs, including ones with decimals
    val matches = regex.findAll(expression).toList()

    if (matches.isEmpty()) return expression // Nothing to replace

    val tempReplacements = mutableMapOf<String, String>()
    var resultExpression = expression

    // **Step 1: Replace Question IDs with Temporary Variables**
    matches.withIndex().reversed().forEach { (index, match) ->
        val questionId = match.value
        // Matches are handled from last to first so that replacing one range never shifts the
        // ranges of earlier matches. The closing @ stops @TEMP1@ from matching inside @TEMP10@ in
        // step 2. For example, with q1 holding "4", "q1+2.5" becomes "@TEMP0@+@TEMP1@" and then
        // "4+2.5".
        val tempVariable = "@TEMP$index@" // Temporary variable name
        // A number that names no question is a constant and stays; unknown IDs count as 0.0
        val value = viewModel.formValues[questionId]?.value
            ?: if (questionId.toDoubleOrNull() != null && viewModel.questions.none { it.value?.question_Id == questionId }) questionId else "0.0"
        tempReplacements[tempVariable] = value

        resultExpression = resultExpression.replaceRange(match.range, tempVariable)
    }

    // **Step 2: Substitute Temporary Variables**
    tempReplacements.forEach { (variable, value) ->
        resultExpression = resultExpression.replace(variable, value.ifEmpty { "0" }) // Empty values count as 0
    }

    return resultExpression
}
