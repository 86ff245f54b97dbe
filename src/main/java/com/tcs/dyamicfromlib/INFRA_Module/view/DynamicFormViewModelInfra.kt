/*
 * Holds the state of a dynamic questionnaire form for Compose. It parses a JSON payload into
 * questions and options, seeds answer entries keyed by question id, expands repeatable child
 * questions under dynamic buttons, and rebuilds question and option objects for the chosen
 * language. Construction does all the work in init, in this order: options are loaded so answers
 * can resolve option ids, then each question is added and its stored value turned into an answer,
 * then dynamic children are cloned using those answers, and finally updateLanguage rewrites both
 * lists. Answers are written through updateFormValue. scrollToItemInList and the error state mark
 * a question and scroll to it.
 */
package com.tcs.dyamicfromlib.INFRA_Module.view

import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.tcs.dyamicfromlib.INFRA_Module.data.InfraquestionResponse
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * params is the JSON payload. When it is empty nothing is parsed, appColor is not applied, and
 * questions keeps its single null entry. language only seeds the language state used by the
 * closing updateLanguage call.
 */
class DynamicFormViewModelInfra   internal constructor(params: String,appColor: Color,language: String="English") : ViewModel() {
    /**
     * Default colour, replaced by the constructor argument only when a payload was given.
     */
    var appColor: Color = Color(0xFF8B8000)
    /**
     * Answers are keyed by question id, or for cloned dynamic children by their generated id such
     * as P1_C3_2. Each entry keeps the display value, the option id text and the input type.
     */
    var formValues = mutableStateMapOf<String, QuestionValueinfra>()
    /**
     * Starts with one null entry, which init clears when a payload is present. Each question is
     * wrapped in its own MutableState.
     */
    var questions = mutableStateListOf(mutableStateOf<Questions?>(null))
    /**
     * Holds the question states from before the last updateLanguage call. It is cleared and
     * refilled on every call.
     */
    private var questionsTemp = mutableStateListOf<MutableState<Questions?>>(mutableStateOf<Questions?>(null))
    /**
     * Filled in init with one copy of each dynamic child question per repetition, in repetition
     * order. updateLanguage leaves it untouched.
     */
    var dynamicButtonChildQuestions = mutableStateListOf<MutableState<Questions?>>(mutableStateOf<Questions?>(null))
    var optionsList = mutableStateListOf<Options>()
    private var optionsListTemp = mutableStateListOf<Options>()
    /**
     * For each question id, a growing list of text entries added by addDynamicTextField.
     */
    private val dynamicTextFields = mutableStateMapOf<String, MutableList<String>>()
    /**
     * -1 means no question is marked as having an error. scrollToItemInList sets it and clearError
     * resets it.
     */
    var errorQuestionIndex = mutableStateOf<Int>(-1)
    var errorMessage = mutableStateOf<String>("")
    private var language = mutableStateOf<String>(language)

    /**
     * Created once per view model, so scrollToItemInList acts on one scroll state that lasts as
     * long as the view model.
     */
    val lazyListState = LazyListState()

    init {
        if (params.isNotEmpty()) {
            // The payload is deserialised with Gson into lists of questions, options and dynamic
            // widget submissions. A malformed payload makes this throw, and construction fails.
            val questions = Gson().fromJson(params, InfraquestionResponse::class.java)
            val response =questions.questionsList
            val options=questions.optionsList
            val dynamicWidgetSubmissionList=questions.dynamicWidgetSubmissionList
            this.appColor = appColor
            this.questions.clear()
            this.dynamicButtonChildQuestions.clear()
            // Options must be loaded before the loop below, because every dropdown and checkbox
            // answer is resolved against them.
            if (!options.isNullOrEmpty()) {
                optionsList.addAll(options)
            }
            // Questions are handled in payload order. A dependent checkbox reads its parent's
            // entry from formValues, so the parent must come earlier in the list for its answer to
            // be found.
            response.forEach {
                this.questions.add(mutableStateOf(it))
                // A null, empty or NA value counts as unanswered and goes to the else branch,
                // where only dependent checkboxes get an entry.
                if(it.value.isNullOrEmpty()==false && it.value!="NA") {
                    // Input types are compared in lower case, so DropDown and dropdown both match.
                    if (it.input_Type?.lowercase(Locale.getDefault()) == "dropdown") {
                        // The stored value is an option id. The option must match both that id and
                        // this question, and the first match supplies the display text. If nothing
                        // matches, the entry is stored with an empty value and an empty option id.
                        val list = optionsList.filter { option -> option.option_Id == it.value && option.question_Id == it.question_Id }.toList()
                        if (list.isNotEmpty()) {
                            // A null question id is stored under the empty key.
                            formValues[it.question_Id ?: ""] = QuestionValueinfra(it.question_Id ?: "", list[0].option_Value ?: "", it.value ?: "",it.input_Type?:"")
                        } else {
                            formValues[it.question_Id ?: ""] = QuestionValueinfra(it.question_Id ?: "", "", "",it.input_Type?:"")
                        }
                    } else if (it.input_Type?.lowercase(Locale.getDefault()) == "checkbox") {
                        val checkBoxIDs = arrayListOf<String>()
                        // The value is a comma list of option ids. Each is mapped to its
                        // option_Value for this question, and ids with no matching option are
                        // dropped, so 4,9 with only 4 known gives one value.
                        it.value?.split(",")?.forEach { selectedId ->
                            val list = optionsList.filter { option -> option.option_Id == selectedId && option.question_Id == it.question_Id }.toList()
                            if (list.isNotEmpty()) {
                                checkBoxIDs.add(list[0].option_Value ?: "")
                            }
                        }
                        if (!it.dependentId.isNullOrEmpty()) {
                            // The parent id is the part of dependentId before the first dash, so
                            // Q5-dynamic gives Q5. With no dash the whole string is used.
                            var questionCheckboxId =it.dependentId?.let { if(it.contains("-")) it.split("-")[0] else it}?:""
                            val optionId=formValues[questionCheckboxId]?.optionId?:""
                            // The parent's stored option id must equal one option_Id exactly. A
                            // parent holding a comma list of several ids therefore finds no match
                            // here, and nothing is added.
                            val checkboxQuestions =  optionsList.filter { option -> option.option_Id == optionId && option.question_Id == questionCheckboxId}.toList()
                            if (checkboxQuestions.isNotEmpty()) {
                                // child_option_selection lists entries of the form
                                // questionId-id1|id2, separated by commas. For each entry whose
                                // question part equals this question and whose id part contains a
                                // pipe, the first id is appended. For example, Q7-12|13,Q8-20|21
                                // for Q7 appends 12, while Q7-12 with no pipe appends nothing.
                                if (checkboxQuestions[0].child_option_selection?.contains(",")==true) {
                                    checkboxQuestions[0].child_option_selection?.split(",")
                                        ?.forEach dynamicLoop@{selection->
                                            if (selection.contains("-")) {
                                                val questionIdsssss = selection.split("-")
                                                if (questionIdsssss.size > 1) {
                                                    val questionCheckboxIdPart = questionIdsssss[0] ?: ""
                                                    val questionCheckboxIdPMultipleOption = questionIdsssss[1] ?: ""
                                                    if (questionCheckboxIdPMultipleOption.contains("|")) {
                                                        val mainQuestionIds = questionCheckboxIdPMultipleOption.split("|")
                                                        if (mainQuestionIds.isNotEmpty()) {
                                                            if (questionCheckboxIdPart == it.question_Id) {
                                                                // Appended as the raw id, in the same list as the
                                                                // option values collected above.
                                                                checkBoxIDs.add(mainQuestionIds[0])
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                } else {
                                    // Same parsing for a single entry without commas. The text is
                                    // split on every dash, so only the part between the first and
                                    // second dash is read as the id part.
                                    if (checkboxQuestions[0].child_option_selection?.contains("-") == true) {
                                        val questionIdsssss = checkboxQuestions[0].child_option_selection?.split("-")
                                        if (questionIdsssss!!.size > 1) {
                                            val questionCheckboxIdPart = questionIdsssss[0] ?: ""
                                            val questionCheckboxIdPMultipleOption = questionIdsssss[1] ?: ""
                                            if (questionCheckboxIdPMultipleOption.contains("|")) {
                                                val mainQuestionIds = questionCheckboxIdPMultipleOption.split("|")
                                                if (mainQuestionIds.isNotEmpty()) {
                                                    if (questionCheckboxIdPart == it.question_Id) {
                                                        checkBoxIDs.add(mainQuestionIds[0])
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }
                        // The second argument holds the joined display values, and the third keeps
                        // the original comma list of ids as given.
                        formValues[it.question_Id ?: ""] = QuestionValueinfra(it.question_Id ?: "", checkBoxIDs.joinToString(","), it.value ?: "",it.input_Type?:"")
                    }

                    else if (it.input_Type?.lowercase(Locale.getDefault()) == "dynamicbutton") {
                        // A dynamic button answer holds the repeat count, stored as both value and
                        // option id. The block after this loop parses it as a whole number.
                        formValues[it.question_Id ?: ""] = QuestionValueinfra(it.question_Id ?: "", it.value ?: "", it.value ?: "",it.input_Type?:"")
                    } else {
                        // Any other type keeps the raw value in both slots.
                        formValues[it.question_Id ?: ""] = QuestionValueinfra(it.question_Id ?: "", it.value ?: "", it.value ?: "",it.input_Type?:"")
                    }
                }else{
                    // Unanswered checkboxes may get default selections from their parent.
                    // Unanswered questions of any other type get no formValues entry at all, and
                    // neither does a checkbox without dependentId.
                    if (it.input_Type?.lowercase(Locale.getDefault()) == "checkbox") {

                        // temp collects the option ids proposed by the parent, and checkBoxIDs
                        // collects their display values.
                        val temp = arrayListOf<String>()
                        val checkBoxIDs = arrayListOf<String>()
                        if (!it.dependentId.isNullOrEmpty()) {
                            // Parent lookup and entry parsing follow the same rules as in the
                            // answered checkbox case above.
                            var questionCheckboxId =it.dependentId?.let { if(it.contains("-")) it.split("-")[0] else it}?:""
                            val optionId=formValues[questionCheckboxId]?.optionId?:""
                            val checkboxQuestions =  optionsList.filter { option -> option.option_Id == optionId && option.question_Id == questionCheckboxId}.toList()
                            if (checkboxQuestions.isNotEmpty()) {
                                if (checkboxQuestions[0].child_option_selection?.contains(",")==true) {
                                    checkboxQuestions[0].child_option_selection?.split(",")
                                        ?.forEach { selection ->
                                            if (selection.contains("-")) {
                                                val questionIdsssss = selection.split("-")
                                                if (questionIdsssss.size > 1) {
                                                    val questionCheckboxIdPart = questionIdsssss[0] ?: ""
                                                    val questionCheckboxIdPMultipleOption =
                                                        questionIdsssss[1] ?: ""
                                                    if (questionCheckboxIdPMultipleOption.contains("|")) {
                                                        val mainQuestionIds =
                                                            questionCheckboxIdPMultipleOption.split("|")
                                                        if (mainQuestionIds.isNotEmpty()) {
                                                            if (questionCheckboxIdPart == it.question_Id) {
                                                                temp.add(mainQuestionIds[0])
                                                            }
                                                        }
                                                    }

                                                }
                                            }
                                        }
                                } else {
                                    if (checkboxQuestions[0].child_option_selection?.contains("-") == true) {
                                        val questionIdsssss =
                                            checkboxQuestions[0].child_option_selection?.split("-")
                                        if (questionIdsssss!!.size > 1) {
                                            val questionCheckboxIdPart = questionIdsssss[0] ?: ""
                                            val questionCheckboxIdPMultipleOption =
                                                questionIdsssss[1] ?: ""
                                            if (questionCheckboxIdPMultipleOption.contains("|")) {
                                                val mainQuestionIds =
                                                    questionCheckboxIdPMultipleOption.split("|")
                                                if (mainQuestionIds.isNotEmpty()) {
                                                    if (questionCheckboxIdPart == it.question_Id) {
                                                        temp.add(mainQuestionIds[0])
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                                // Each proposed id is matched on option_Id alone, without checking
                                // the question, and the first match's option_Value is used. Ids
                                // with no match are dropped.
                                for (checkQuestion in temp) {

                                    val question =
                                        optionsList.filter { option -> option.option_Id == checkQuestion}.toList()
                                    if (question.isNotEmpty()) {
                                        checkBoxIDs.add(question[0].option_Value ?: "")
                                    }
                                }

                            // As the widget stores them, the second argument holds the option
                            // values and the third the option ids.
                            formValues[it.question_Id ?: ""] = QuestionValueinfra(it.question_Id ?: "", checkBoxIDs.joinToString(","), temp.joinToString(","),it.input_Type?:"")

                        }

                    }
                }

            }

            // Initialize dynamic button child questions
            this.questions.toList().forEach { questionList ->
                if (questionList.value?.input_Type?.lowercase(Locale.getDefault()) == "dynamicbutton") {
                    // A dynamic button with no formValues entry counts as zero repeats.
                    val questionValue=formValues[questionList.value?.question_Id?:""]
                    val count=questionValue?.value?:"0"
                    val childQuestionList = arrayListOf<MutableState<Questions?>>()
                    this.questions.toList().forEach {
                        Log.i("vales", "{${it.value?.dependentId} ${it.value?.question_Id}}")
                        // Children are questions whose dependentId starts with the parent id
                        // followed by -dynamic, such as P1-dynamic for parent P1.
                        if (it.value?.dependentId?.startsWith("${questionList.value?.question_Id}-dynamic")==true){
                            childQuestionList.add(it)
                        }
                    }
                    // toInt requires the stored value to be a whole number string.
                    val dynamicCount = count.toInt()
                    if (dynamicCount != 0) {

                            // The repeat number is the outer loop. With two children C1 and C2 and
                            // a count of 2, the copies are added as P1_C1_1, P1_C2_1, P1_C1_2,
                            // P1_C2_2.
                            for (id in 1..dynamicCount) {
                                childQuestionList.forEach {setDynamicQuestionId->
                                    if (!dynamicWidgetSubmissionList.isNullOrEmpty()){
                                        // Submissions are matched on child id only. The n-th match
                                        // in list order fills the n-th copy, and a missing one
                                        // leaves the copy's value blank.
                                        val getDynamicData =dynamicWidgetSubmissionList?.filter { questionDynamicId->questionDynamicId.childQuestionId==setDynamicQuestionId.value?.question_Id}?.toList()
                                        var getData=""
                                        if (getDynamicData.isNullOrEmpty()){
                                            getData=""
                                        }else{
                                            getData=getDynamicData.getOrNull(id-1)?.value ?: ""
                                        }
                                        // Each copy takes most fields from the template child,
                                        // plus a fixed Y in one field, the prefilled value, and a
                                        // generated id built from the parent prefix, child id and
                                        // repeat number.
                                        dynamicButtonChildQuestions.add(
                                            mutableStateOf(
                                                Questions(
                                                    "",
                                                    "",
                                                    setDynamicQuestionId.value?.inputAllowedValues ?: "",
                                                    setDynamicQuestionId.value?.input_Type
                                                        ?: "",
                                                    setDynamicQuestionId.value?.input_Values
                                                        ?: "",
                                                    setDynamicQuestionId.value?.dependentId
                                                        ?: "",
                                                    setDynamicQuestionId.value?.IS_Disabled
                                                        ?: "",
                                                    setDynamicQuestionId.value?.IS_Mandatory
                                                        ?: "",
                                                    "Y",
                                                    setDynamicQuestionId.value?.maximum_Length
                                                        ?: "",
                                                    setDynamicQuestionId.value?.minimum_Length
                                                        ?: "",
                                                    setDynamicQuestionId.value?.maximum_Value
                                                        ?: "",
                                                    setDynamicQuestionId.value?.minimum_Value
                                                        ?: "",
                                                    "${setDynamicQuestionId.value?.dependentId?.split("-")?.get(0)}_${setDynamicQuestionId.value?.question_Id}_$id",
                                                    setDynamicQuestionId.value?.question_Name
                                                        ?: "",
                                                    setDynamicQuestionId.value?.question_Name_Temp
                                                        ?: "",
                                                    setDynamicQuestionId.value?.question_Name_Telugu
                                                        ?: "",
                                                    getData,
                                                    setDynamicQuestionId.value?.fontSize
                                                        ?: "",
                                                    setDynamicQuestionId.value?.hint
                                                        ?: "",
                                                    regex = setDynamicQuestionId.value?.regex
                                                        ?: "",
                                                )
                                            )
                                        )
                                        // The restored answer uses the same generated id as the
                                        // copy, so the form value lines up with it. Here
                                        // submissions must match both child and parent ids to
                                        // proceed, but the value written is still the one chosen
                                        // by position above.
                                        if (!dynamicWidgetSubmissionList.isNullOrEmpty()) {
                                            // Restore the submitted value of this child question into the form values
                                            val submittedValues = dynamicWidgetSubmissionList.filter { submission ->
                                                submission.childQuestionId == setDynamicQuestionId.value?.question_Id &&
                                                    submission.parentQuestionId == setDynamicQuestionId.value?.dependentId?.split("-")?.get(0)
                                            }
                                            // An exception while restoring is caught, so the
                                            // remaining copies are still built.
                                            try {
                                                if (submittedValues.isNotEmpty()) {
                                                    val dynamicQuestionId = "${setDynamicQuestionId.value?.dependentId?.split("-")?.get(0)}_${setDynamicQuestionId.value?.question_Id}_$id"
                                                    // For dropdown copies, getData is an option id for
                                                    // this child and is mapped to its option_Value. An
                                                    // unknown id stores an empty entry.
                                                    if (setDynamicQuestionId.value?.input_Type?.lowercase(Locale.getDefault()) == "dropdown") {
                                                        val selectedOptions = optionsList.filter { option -> option.option_Id == getData && option.question_Id == setDynamicQuestionId.value?.question_Id }.toList()
                                                        if (selectedOptions.isNotEmpty()) {
                                                            formValues[dynamicQuestionId] = QuestionValueinfra(dynamicQuestionId, selectedOptions[0].option_Value ?: "", getData, setDynamicQuestionId.value?.input_Type ?: "")
                                                        } else {
                                                            formValues[dynamicQuestionId] = QuestionValueinfra(dynamicQuestionId, "", "", setDynamicQuestionId.value?.input_Type ?: "")
                                                        }
                                                    } else if (setDynamicQuestionId.value?.input_Type?.lowercase(Locale.getDefault()) == "checkbox") {
                                                        val selectedValues = arrayListOf<String>()
                                                        // For checkbox copies, getData is a comma list of
                                                        // option ids, and any id without a matching option
                                                        // is dropped.
                                                        getData.split(",").forEach { selectedId ->
                                                            val selectedOptions = optionsList.filter { option -> option.option_Id == selectedId && option.question_Id == setDynamicQuestionId.value?.question_Id }.toList()
                                                            if (selectedOptions.isNotEmpty()) {
                                                                selectedValues.add(selectedOptions[0].option_Value ?: "")
                                                            }
                                                        }
                                                        formValues[dynamicQuestionId] = QuestionValueinfra(dynamicQuestionId, selectedValues.joinToString(","), getData, setDynamicQuestionId.value?.input_Type ?: "")
                                                    } else {
                                                        formValues[dynamicQuestionId] = QuestionValueinfra(dynamicQuestionId, getData, getData, setDynamicQuestionId.value?.input_Type ?: "")
                                                    }
                                                }
                                            } catch (e: Exception) {
                                                e.toString()
                                            }
                                        }
                                    }
                                }
                            }

                    }
                }
            }
        }
        // Runs whether or not a payload was parsed, and replaces every question and option with a
        // copy for the current language.
        updateLanguage(this.language.value)

    }

    companion object {
        @Volatile
        private var instance: DynamicFormViewModelInfra? = null

        /**
         * Returns the first instance ever created. The params and appColor of later calls are
         * ignored, and the language stays at the English default.
         */
        fun getInstance(params: String,appColor: Color): DynamicFormViewModelInfra {
            // Double-checked locking: the volatile field is read without a lock, and the lock only
            // guards creation, so two first callers cannot build two instances.
            return instance ?: synchronized(this) {
                instance ?: DynamicFormViewModelInfra(params,appColor).also { instance = it }
            }
        }
    }


    fun scrollToItemInList(index: Int) {
        errorQuestionIndex.value = index
        index.toString()
        // scrollToItem is a suspending call, so it runs in a coroutine on the main dispatcher tied
        // to the view model's lifetime. The error index is already set before the scroll
        // completes.
        viewModelScope.launch(Dispatchers.Main) {
            lazyListState.scrollToItem(index = index)
        }
    }

    // Function to update a form value
    fun updateFormValue(questionValue: QuestionValueinfra) {
        // The id carried inside the value is the key, so an earlier answer for that id is
        // replaced.
        formValues[questionValue.questionId] = questionValue
    }

    // Function to add a dynamic text field
    fun addDynamicTextField(questionId: String) {
        // The list is created on first use. Every call, including the first, appends one empty
        // entry, so three calls give three blank fields.
        if (!dynamicTextFields.containsKey(questionId)) {
            dynamicTextFields[questionId] = SnapshotStateList()
        }
        dynamicTextFields[questionId]?.add("")
    }

    // Function to clear all data
    fun clearData() {
        // Only answers are cleared. Questions, options and dynamic children stay.
        formValues.clear()
    }

    // Function to clear error
    fun clearError() {
        errorQuestionIndex.value = -1
    }

    // Function to update error message
    fun updateErrorMessage(message: String) {
        errorMessage.value = message
    }

    // Function to update language
    fun updateLanguage(language: String) {
        // The current lists are saved into the temp lists, the live lists are emptied, and then
        // they are refilled with language copies made through copyNewObject. Each question gets a
        // new MutableState, so earlier state objects no longer sit in questions. Null entries stay
        // null.
        this.language.value = language
        questionsTemp.clear()
        optionsListTemp.clear()
        questionsTemp.addAll(questions)
        optionsListTemp.addAll(optionsList)
        questions.clear()
        optionsList.clear()
        questionsTemp.toList().forEach {
            questions.add(mutableStateOf(it.value?.copyNewObject(this.language.value)))
        }
        optionsListTemp.toList().forEach { optionList ->
            optionsList.add(optionList.copyNewObject(this.language.value))
        }
    }

    // STATE ACCESS METHODS - For external components to observe/access data

    // Form data access
    fun getQuestionsTemp(): SnapshotStateList<MutableState<Questions?>> = questionsTemp
    /**
     * These getters return the live objects, not copies, so the temp lists change on the next
     * updateLanguage call.
     */
    fun getOptionsListTemp(): SnapshotStateList<Options> = optionsListTemp
    fun getDynamicTextFields(): SnapshotStateMap<String, MutableList<String>> = dynamicTextFields
    // UI state access
    fun getLanguage(): MutableState<String> = language


    // STATE UPDATE METHODS - For external components to update data

    // Form data updates
    fun setQuestionsTemp(newQuestionsTemp: SnapshotStateList<MutableState<Questions?>>) {
        // The passed list becomes the one updateLanguage clears and refills, so the caller's list
        // is emptied on the next language change.
        questionsTemp = newQuestionsTemp
    }

    /**
     * As with questions, the passed list is cleared and refilled by the next updateLanguage call.
     */
    fun setOptionsListTemp(newOptionsListTemp: SnapshotStateList<Options>) {
        optionsListTemp = newOptionsListTemp
    }

    // UI state updates
    fun setLanguage(newLanguage: MutableState<String>) {
        // Replaces the state object itself. updateLanguage writes into whichever object is
        // current, so holders of the old object stop seeing language changes.
        language = newLanguage
    }

}
