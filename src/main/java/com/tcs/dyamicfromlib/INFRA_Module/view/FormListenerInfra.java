/*
 * Callbacks through which a form reports a DynamicFormSubmissionList on success, an error message,
 * picked PDFs and images per question, find and search requests, and confirmation status for a
 * question or a mobile number.
 */
package com.tcs.dyamicfromlib.INFRA_Module.view;

import android.net.Uri;

import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions;

import java.util.List;

public interface FormListenerInfra {
    void onSuccess(DynamicFormSubmissionList response);
    void onError(String error);
    void onPdfSelected(Uri imageUri, String questionId);
    /**
     * The image arrives already Base64-encoded as a String, not as a Uri like the PDF.
     */
    void onImageSelected(String base64Image, String questionId);
    void onFind(String questionId, List<Questions> questions, String optionId, String aggregationFlag);
    void onSearch(String questionId, String optionName, String searchCriteria);

    void onConfirmStatus(String questionId , QuestionValueinfra questionValueinfra) ;

    void onMobileNumberConfirmStatus(String questionId , QuestionValueinfra questionValueinfra) ;

}
