package com.tcs.dyamicfromlib.INFRA_Module.view

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetAddDynamicGroupWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getCalculateValuesWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getCheckBoxDialogQuestion
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getQuestionNameWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.showInfo

@SuppressLint("MissingPermission")
@Composable
fun AddDynamicGroupWidgets(question:Questions, option: List<Options>,
                           listener: FormListenerInfra,
                           viewModel: DynamicFormViewModelInfra
){

    GetAddDynamicGroupWidget(question,
        option,
        listener,viewModel)
}
@Composable
fun CalculateValuesQuestionWithBODMOS(question:Questions,
                                      viewModel: DynamicFormViewModelInfra
){

    var orientation = question.orientation

    // Any orientation containing an uppercase "H" ("H", "2H", "H2") uses the side-by-side row.
    // Null, a lowercase "h" or any other value falls through to the stacked column.
    if (orientation != null && orientation.contains("H")) {
        Row(modifier = Modifier.fillMaxWidth().padding(start = 2.dp,top = 10.dp,end = 2.dp,bottom = 10.dp), verticalAlignment = Alignment.CenterVertically){

            //for horizontal orientation
            getQuestionNameWidget(question,viewModel,Modifier.weight(if(question.orientation.equals("2H")){2f}else{1f}))
            // The weights split the row. "2H" gives the name 2 and the widget 1, so the name takes
            // two thirds. "H2" does the reverse, and plain "H" splits it evenly. The unweighted
            // info icon is measured first, and the two weights share what is left.
            getCalculateValuesWidget(question,viewModel,Modifier.weight(if(question.orientation.equals("H2")){2f}else{1f}))

            //show info message associated to question
            if (question.is_Info == "Y") showInfo(question.info_Message ?: "", viewModel)
        }

    } else {

        // The info icon appears only when is_Info is exactly "Y". A null message is passed as an
        // empty string.
        Column(modifier = Modifier.fillMaxWidth().padding(start = 2.dp,top = 10.dp,end = 2.dp,bottom = 10.dp)) {

            // Stacked layout: the info icon sits beside the name, and the widget goes on its own
            // line with 10dp of extra top padding.
            Row {

                //for Vertical Order
                getQuestionNameWidget(question,viewModel,Modifier.fillMaxWidth())

                //show info message associated to question
                if (question.is_Info == "Y") showInfo(question.info_Message ?: "", viewModel)

            }
            getCalculateValuesWidget(question,viewModel,Modifier.fillMaxWidth().padding(top = 10.dp))
        }
    }


}
@Composable
fun CheckBoxDialogQuestion(question:Questions,
                           options: List<Options>,
                           viewModel: DynamicFormViewModelInfra,
                           listener: FormListenerInfra
){

    var orientation = question.orientation

    // The orientation and weight rules match CalculateValuesQuestionWithBODMOS.
    if (orientation != null && orientation.contains("H")) {
        Row(modifier = Modifier.fillMaxWidth().padding(start = 2.dp,top = 10.dp,end = 2.dp,bottom = 10.dp), verticalAlignment = Alignment.CenterVertically){

            //for horizontal orientation
            getQuestionNameWidget(question,viewModel,Modifier.weight(if(question.orientation.equals("2H")){2f}else{1f}))
            getCheckBoxDialogQuestion(question,options,viewModel,listener,Modifier.weight(if(question.orientation.equals("H2")){2f}else{1f}))

            //show info message associated to question
            if (question.is_Info == "Y") showInfo(question.info_Message ?: "", viewModel)
        }

    } else {

        Column(modifier = Modifier.fillMaxWidth().padding(start = 2.dp,top = 10.dp,end = 2.dp,bottom = 10.dp)) {

            Row {

                //for Vertical Order
                getQuestionNameWidget(question,viewModel,Modifier.fillMaxWidth())

                //show info message associated to question
                if (question.is_Info == "Y") showInfo(question.info_Message ?: "", viewModel)

            }
            getCheckBoxDialogQuestion(question,options,viewModel,listener,Modifier.fillMaxWidth().padding(top = 10.dp))
        }
    }

}
