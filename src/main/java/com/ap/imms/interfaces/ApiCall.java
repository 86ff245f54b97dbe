/*
 * Declares the Retrofit service for the app's server calls: each method describes one HTTP POST,
 * Retrofit builds the implementation from these annotations, and each invocation returns a Call
 * that the caller runs with execute or enqueue. The reply is parsed into the declared response
 * bean by the converter the Retrofit instance was built with. Most methods post a JSON bean to the
 * same TCMSData path with the shared JSON Content-Type header, so the URL does not pick the
 * operation and the request body must. The rest use other relative paths, multipart form bodies
 * with a file part, or values placed in URL path segments. Many request and response beans are
 * shared across methods, and some method names are overloaded, so the argument's static type
 * decides which declaration runs. The interface holds no state and imposes no order of calls.
 */
package com.ap.imms.interfaces;

import com.ap.imms.beans.ActualMealsOptedFetchingRequest;
import com.ap.imms.beans.ActualMealsOptedFetchingResponse;
import com.ap.imms.beans.ActualMealsOptedSubmissionRequest;
import com.ap.imms.beans.ActualMealsSubmissionResponse;
import com.ap.imms.beans.AhyaPaymentDetailsRequest;
import com.ap.imms.beans.AhyaPaymentDetailsResponse;
import com.ap.imms.beans.AhyaPaymentDetailsSubmissionRequest;
import com.ap.imms.beans.AhyaPaymentDetailsSubmissionResponse;
import com.ap.imms.beans.AttendanceConfirmationDataFetchingRequest;
import com.ap.imms.beans.AttendanceConfirmationDataFetchingResponse;
import com.ap.imms.beans.AttendanceConfirmationDataSubmissionRequest;
import com.ap.imms.beans.AttendanceConfirmationDataSubmissionResponse;
import com.ap.imms.beans.AttendanceEnrollementRequest;
import com.ap.imms.beans.AttendanceEnrollementResponse;
import com.ap.imms.beans.AyahAttendanceConfirmationSubmissionRequest;
import com.ap.imms.beans.AyahAttendanceConfirmationSubmissionByTypeRequest;
import com.ap.imms.beans.AyahAttendanceDataFetchingRequest;
import com.ap.imms.beans.AyahAttendanceDataFetchingResponse;
import com.ap.imms.beans.AyahAttendanceDataSubmissionRequest;
import com.ap.imms.beans.AyahAttendanceDataSubmissionResponse;
import com.ap.imms.beans.AyahDetailsRequest;
import com.ap.imms.beans.AyahDetailsResponse;
import com.ap.imms.beans.AyahDetailsSubmissionRequest;
import com.ap.imms.beans.AyahDetailsSubmissionResponse;
import com.ap.imms.beans.AyahNameDetailsResponse;
import com.ap.imms.beans.AyahNamesRequest;
import com.ap.imms.beans.AyahNamesByTypeRequest;
import com.ap.imms.beans.BaseRequest;
import com.ap.imms.beans.BaseResponse;
import com.ap.imms.beans.CancelMentorRequest;
import com.ap.imms.beans.CancelMentorResponse;
import com.ap.imms.beans.CaptchaRequest;
import com.ap.imms.beans.CaptchaResponse;
import com.ap.imms.beans.ChikkiIndentPhaseRequest;
import com.ap.imms.beans.ChikkiIndentResponse;
import com.ap.imms.beans.ChikkiPhaseResponse;
import com.ap.imms.beans.CleaningChemicalsYearsRequest;
import com.ap.imms.beans.CleaningChemicalsYearsResponse;
import com.ap.imms.beans.CommonResponse;
import com.ap.imms.beans.CooksTrainingDataFetchingResponse;
import com.ap.imms.beans.CooksTrainingDataSubmissionRequest;
import com.ap.imms.beans.DietSchoolDataFetchingRequest;
import com.ap.imms.beans.DietSchoolDataFetchingResponse;
import com.ap.imms.beans.DietSchoolDataSubmissionRequest;
import com.ap.imms.beans.DonationItemDetailsResponse;
import com.ap.imms.beans.DonationItemsDetailsRequest;
import com.ap.imms.beans.DonationsRequiredSubmissionRequest;
import com.ap.imms.beans.DonationsRequiredSubmissionResponse;
import com.ap.imms.beans.DynamicFormSubmissionRequest;
import com.ap.imms.beans.EggCBDataFetchingRequest;
import com.ap.imms.beans.EggCBDataFetchingResponse;
import com.ap.imms.beans.EggCBSubmissionRequest;
import com.ap.imms.beans.EggCBSubmissionResponse;
import com.ap.imms.beans.EggDispatchDropdownFetchignRequest;
import com.ap.imms.beans.EggDispatchDropdownFetchignResponse;
import com.ap.imms.beans.EggDispatchFetchingRequest;
import com.ap.imms.beans.EggDispatchFetchingResponse;
import com.ap.imms.beans.EggDispatchSubmissionRequest;
import com.ap.imms.beans.EggDispatchSubmissionResponse;
import com.ap.imms.beans.EggIndentPhaseRequest;
import com.ap.imms.beans.EggIndentRequest;
import com.ap.imms.beans.EggIndentResponse;
import com.ap.imms.beans.EggIndentSubmissioneRequest;
import com.ap.imms.beans.EggLiveTrackingFetcingRequest;
import com.ap.imms.beans.EggPhasesResponse;
import com.ap.imms.beans.FeedBackDetailsRes;
import com.ap.imms.beans.FineRiceAuthenticationRequest;
import com.ap.imms.beans.FineRiceAuthenticationResponse;
import com.ap.imms.beans.FineRiceQRCodeDetailRequest;
import com.ap.imms.beans.GeneralPhotoCaptureRequest;
import com.ap.imms.beans.GeneralPhotoCaptureResponse;
import com.ap.imms.beans.GeneralPhotoCaptureSubmissionRequest;
import com.ap.imms.beans.GenerateSchoolMemoReq;
import com.ap.imms.beans.GenerateSchoolMemoResponse;
import com.ap.imms.beans.GenerateVoucherRequest;
import com.ap.imms.beans.GetApproveRejectRequest;
import com.ap.imms.beans.GetApproveRejectResponse;
import com.ap.imms.beans.GetDonarDetailsRequest;
import com.ap.imms.beans.GetDonarDetailsResponse;
import com.ap.imms.beans.GetFeedBackDetailsRequest;
import com.ap.imms.beans.GetMandalListRequest;
import com.ap.imms.beans.GetMandalListResponse;
import com.ap.imms.beans.GetMenteeListingResponse;
import com.ap.imms.beans.GetMentorListingRequest;
import com.ap.imms.beans.GetMentorListingResponse;
import com.ap.imms.beans.GetMonthResponse;
import com.ap.imms.beans.GetMonthsRequest;
import com.ap.imms.beans.GetPhaseListingRequest;
import com.ap.imms.beans.GetPhaseListingResponse;
import com.ap.imms.beans.GetRequestRaisedByMentee;
import com.ap.imms.beans.GetRequestRaisedByMenteeResponse;
import com.ap.imms.beans.GetRiceQualityInspectionDetailsRequest;
import com.ap.imms.beans.GetRiceQualityInspectionDetailsResponse;
import com.ap.imms.beans.GetTransitDetailsRequest;
import com.ap.imms.beans.GodownRegMandalGodownFetchingRequest;
import com.ap.imms.beans.GodownRegMandalGodownFetchingResponse;
import com.ap.imms.beans.GodownRegQuestionsFetchingRequest;
import com.ap.imms.beans.GodownRegQuestionsFetchingResponse;
import com.ap.imms.beans.GodownRegSubmissionRequest;
import com.ap.imms.beans.GodownRegSubmissionResponse;
import com.ap.imms.beans.HealthCareDetailsReq;
import com.ap.imms.beans.HealthCareDetailsResponse;
import com.ap.imms.beans.HealthCareSubmissionReq;
import com.ap.imms.beans.HealthCareSubmissionResponse;
import com.ap.imms.beans.HmSchoolMemoRequest;
import com.ap.imms.beans.HmSchoolMemoResponse;
import com.ap.imms.beans.KGDetailsFetchingRequest;
import com.ap.imms.beans.KGDetailsFetchingResponse;
import com.ap.imms.beans.KGDetailsSubmissionRequest;
import com.ap.imms.beans.KGDetailsSubmissionResponse;
import com.ap.imms.beans.KUDataRequest;
import com.ap.imms.beans.KUDataResponse;
import com.ap.imms.beans.KUPhasesRequest;
import com.ap.imms.beans.KUPhasesResponse;
import com.ap.imms.beans.KUSubmissionRequest;
import com.ap.imms.beans.KUSubmissionResponse;
import com.ap.imms.beans.KitchenShedDetailsReq;
import com.ap.imms.beans.KitchenShedDetailsRes;
import com.ap.imms.beans.MDMRiceReceiptSubmissionRequest;
import com.ap.imms.beans.MegaPTMFetchingRequest;
import com.ap.imms.beans.MegaPTMFetchingResponse;
import com.ap.imms.beans.MegaPTMSubmissionRequest;
import com.ap.imms.beans.MegaPTMSubmissionResponse;
import com.ap.imms.beans.NoticeBoardRequest;
import com.ap.imms.beans.NoticeBoardResponse;
import com.ap.imms.beans.PreDispatchStatusRequest;
import com.ap.imms.beans.PreDispatchStatusResponse;
import com.ap.imms.beans.RagiJaggeryIndentRequest;
import com.ap.imms.beans.RagiJaggeryIndentResponse;
import com.ap.imms.beans.RagiJaggerySubmissionRequest;
import com.ap.imms.beans.RagiJaggerySubmissionResponse;
import com.ap.imms.beans.RiceReceiptQuestionsFetchingRequest;
import com.ap.imms.beans.RiceReceiptQuestionsFetchingResponse;
import com.ap.imms.beans.RiceReceiptReceiveOTPRequest;
import com.ap.imms.beans.RiceReceiptYearMonthFetchingRequest;
import com.ap.imms.beans.RiceReceiptYearMonthFetchingResponse;
import com.ap.imms.beans.RottenEggDetailsSubmitRequest;
import com.ap.imms.beans.SNDBiometricVerificationRequest;
import com.ap.imms.beans.SNDBiometricVerificationResponse;
import com.ap.imms.beans.SNDSubmissionRequest;
import com.ap.imms.beans.SNDSubmissionResponse;
import com.ap.imms.beans.SNDistributionClassesRequest;
import com.ap.imms.beans.SNDistributionClassesResponse;
import com.ap.imms.beans.SNDistributionStudentsRequest;
import com.ap.imms.beans.SNDistributionStudentsResponse;
import com.ap.imms.beans.SanitaryDocUploadResponse;
import com.ap.imms.beans.SanitaryNapkinsDataFetchingRequest;
import com.ap.imms.beans.SanitaryNapkinsDataFetchingResponse;
import com.ap.imms.beans.SanitaryNapkinsDataSubmissionRequest;
import com.ap.imms.beans.SanitaryNapkinsDataSubmissionResponse;
import com.ap.imms.beans.SanitaryNapkinsPhasesRequest;
import com.ap.imms.beans.SanitaryNapkinsPhasesResponse;
import com.ap.imms.beans.SchoolAadhaarFetchingRequest;
import com.ap.imms.beans.SchoolAadhaarFetchingResponse;
import com.ap.imms.beans.SchoolDropoutStudentSubmitRequest;
import com.ap.imms.beans.SchoolDropoutStudentSubmitResponse;
import com.ap.imms.beans.StudentAttendanceClassFetchingRequest;
import com.ap.imms.beans.StudentAttendanceClassFetchingResponse;
import com.ap.imms.beans.StudentAttendanceSectionFetchingRequest;
import com.ap.imms.beans.StudentAttendanceSectionFetchingResponse;
import com.ap.imms.beans.StudentsAttendanceCaptureDataFetchingRequest;
import com.ap.imms.beans.StudentsAttendanceCaptureDataFetchingResponse;
import com.ap.imms.beans.StudentsAttendanceCaptureDataSubmissionRequest;
import com.ap.imms.beans.StudentsAttendanceCaptureDataSubmissionResponse;
import com.ap.imms.beans.SubmitAttendanceEnrollementRequest;
import com.ap.imms.beans.SubmitDonarDetailsReq;
import com.ap.imms.beans.SubmitDonarDetailsResponse;
import com.ap.imms.beans.SubmitHmSchoolMemoRequest;
import com.ap.imms.beans.SubmitKitchenShedDetailsReq;
import com.ap.imms.beans.SubmitMentorRequest;
import com.ap.imms.beans.SubmitMentorResponse;
import com.ap.imms.beans.SubmitRiceQualityInspectionDetail;
import com.ap.imms.beans.SubmitSchoolMemoReq;
import com.ap.imms.beans.SubmitSchoolMemoResponse;
import com.ap.imms.beans.TMFRepairSubmissionResponse;
import com.ap.imms.beans.UpdateAckReq;
import com.ap.imms.beans.UpdateVoucherFlagReq;
import com.ap.imms.beans.VendorRegDataFetchRequest;
import com.ap.imms.beans.VendorRegDataFetchResponse;
import com.ap.imms.beans.VendorRegDataSubRequest;
import com.ap.imms.beans.VendorRegDataSubResponse;
import com.ap.imms.beans.VideoSubmissionResponse;
import com.ap.imms.beans.VoucherResponse;
import com.ap.imms.beans.WatchManAttendanceDataSubRequest;
import com.ap.imms.beans.WatchManAttendanceSubResponse;
import com.ap.imms.beans.WatchManDetailsSubRequest;
import com.ap.imms.beans.WatchMenAttendanceDataResponse;
import com.ap.imms.beans.WatchMenDetailsRequest;
import com.ap.imms.beans.WatchMenDetailsResponse;
import com.ap.imms.beans.WatchMenNamesRequest;
import com.ap.imms.beans.WatchNameResponse;
import com.ap.imms.beans.YogandhraBreakfastFetchingRequest;
import com.ap.imms.beans.YogandhraBreakfastFetchingResponse;
import com.ap.imms.beans.YoutubeRequest;
import com.ap.imms.beans.YoutubeResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

public interface ApiCall {

    String contentType="Content-Type"+":"+"application/json";

    /**
     * Unlike the JSON methods that follow, this one sets no Content-Type header, so the posted
     * body keeps whatever media type the converter gives BaseRequest. The reply is parsed as the
     * generic BaseResponse.
     */
    @POST("TCMSData")
    Call<BaseResponse> getData(@Body BaseRequest request);

    /**
     * TCMSData has no leading slash, so Retrofit resolves it against the base URL, which Retrofit
     * requires to end in "/". Because this path is shared by most methods here, two of them
     * sending the same bean type can only be told apart by the field values inside the body.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<AyahDetailsResponse> getAyahDetailsData(@Body AyahDetailsRequest request);

    /**
     * This is overloaded with the AyahNamesByTypeRequest version below. Java picks the method from the
     * argument's static type, so a bare null argument will not compile. Both overloads hit the
     * same path and parse the same response type.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<AyahNameDetailsResponse> getAyahNamesData(@Body AyahNamesRequest request);

    @POST("TCMSData")
    @Multipart
    Call<StudentsAttendanceCaptureDataSubmissionResponse> submitStudentAttendanceData(@Part("UserID") RequestBody userID, @Part("Module") RequestBody module,
                                                                                      @Part("Class") RequestBody className, @Part("Section") RequestBody section,
                                                                                      @Part("SchoolId") RequestBody schoolId, @Part("SessionId") RequestBody sessionId,
                                                                                      @Part("Version") RequestBody version,@Part("StudentsAttended")RequestBody studentsAttended, @Part("Latitude") RequestBody latitude,
                                                                                      @Part("Longitude") RequestBody longitude, @Part("Accuracy") RequestBody accuracy,
                                                                                      @Part MultipartBody.Part file);

    /**
     * Same path, part names, part order and reply type as submitStudentAttendanceData; the two
     * declarations differ only in method name, so either one sends an identical request.
     */
    @POST("TCMSData")
    @Multipart
    Call<StudentsAttendanceCaptureDataSubmissionResponse> submitStudentAttendanceData1(@Part("UserID") RequestBody userID, @Part("Module") RequestBody module,
                                                                                      @Part("Class") RequestBody className, @Part("Section") RequestBody section,
                                                                                      @Part("SchoolId") RequestBody schoolId, @Part("SessionId") RequestBody sessionId,
                                                                                      @Part("Version") RequestBody version,@Part("StudentsAttended")RequestBody studentsAttended, @Part("Latitude") RequestBody latitude,
                                                                                      @Part("Longitude") RequestBody longitude, @Part("Accuracy") RequestBody accuracy,
                                                                                      @Part MultipartBody.Part file);
    /**
     * JSON form of the attendance submission: the whole
     * StudentsAttendanceCaptureDataSubmissionRequest is one serialized body instead of separate
     * form parts, and the reply is parsed into the same type the two multipart methods above use.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<StudentsAttendanceCaptureDataSubmissionResponse> submitStudentAttendanceImageCaptureData(@Body StudentsAttendanceCaptureDataSubmissionRequest request);

    /**
     * Fetch counterpart of the JSON attendance submission above, with its own request and response
     * beans on the same TCMSData path.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<StudentsAttendanceCaptureDataFetchingResponse> getStudentAttendanceImageCaptureData(@Body StudentsAttendanceCaptureDataFetchingRequest request);

    /**
     * Class and section lists come from separate calls, each with its own request and response
     * bean; nothing in this interface links the two, so any dependency lies in the fields the
     * caller fills.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<StudentAttendanceClassFetchingResponse> getStudentAttendanceClassData(@Body StudentAttendanceClassFetchingRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<StudentAttendanceSectionFetchingResponse> getStudentAttendanceSectionData(@Body StudentAttendanceSectionFetchingRequest request);

    /**
     * The memo methods each use their own beans: this submission, hmSchoolMemo below,
     * generateSchoolMemo and submitExplanation, which posts a SubmitHmSchoolMemoRequest and reads
     * the shared AhyaPaymentDetailsSubmissionResponse.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<SubmitSchoolMemoResponse> submitSchoolMemo(@Body SubmitSchoolMemoReq request);
    @POST("TCMSData")
    @Headers({ contentType})
    Call<HmSchoolMemoResponse> hmSchoolMemo(@Body HmSchoolMemoRequest request);

    /**
     * Overload of getAyahNamesData described above; an argument declared as AyahNamesByTypeRequest
     * selects this declaration at compile time.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<AyahNameDetailsResponse> getAyahNamesData(@Body AyahNamesByTypeRequest request);

    /**
     * AyahDetailsSubmissionResponse is also the reply type of both submitAyahConfirmationData
     * overloads, submitWatchManDetailsData and submitDietSchoolData, so a change to that bean
     * affects every one of those calls.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<AyahDetailsSubmissionResponse> submitAyahDetailsData(@Body AyahDetailsSubmissionRequest request);

    /**
     * This is overloaded with the AyahAttendanceConfirmationSubmissionByTypeRequest version. The
     * argument's static type chooses which bean is serialized; the path and reply type are the
     * same for both.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<AyahDetailsSubmissionResponse> submitAyahConfirmationData(@Body AyahAttendanceConfirmationSubmissionRequest request);
    /**
     * Selected at compile time when the argument is declared as
     * AyahAttendanceConfirmationSubmissionByTypeRequest; the other overload above handles
     * AyahAttendanceConfirmationSubmissionRequest.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<AyahDetailsSubmissionResponse> submitAyahConfirmationData(@Body AyahAttendanceConfirmationSubmissionByTypeRequest request);

    /**
     * AyahAttendanceDataFetchingRequest is also the request type of getWatchMenAttendanceData,
     * which reads the reply into a different response type.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<AyahAttendanceDataFetchingResponse> getAyahAttendanceData(@Body AyahAttendanceDataFetchingRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<AyahAttendanceDataSubmissionResponse> submitAyahAttendanceData(@Body AyahAttendanceDataSubmissionRequest request);

    /**
     * Watchman details and watchman names are fetched by separate calls with separate beans.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<WatchMenDetailsResponse> getWatchManDetailsData(@Body WatchMenDetailsRequest request);


    @POST("TCMSData")
    @Headers({ contentType})
    Call<WatchNameResponse> getWatchManName(@Body WatchMenNamesRequest request);


    /**
     * Sends the same AyahAttendanceDataFetchingRequest type as getAyahAttendanceData on the same
     * path but parses the reply as WatchMenAttendanceDataResponse, so the server can only tell the
     * two apart by the values the caller puts in that bean.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<WatchMenAttendanceDataResponse> getWatchMenAttendanceData(@Body AyahAttendanceDataFetchingRequest request);


    /**
     * The watchman details submission reads its reply with the Ayah submission type, while the
     * watchman attendance submission below has its own WatchManAttendanceSubResponse.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<AyahDetailsSubmissionResponse> submitWatchManDetailsData(@Body WatchManDetailsSubRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<WatchManAttendanceSubResponse> submitWatchManAttendanceData(@Body WatchManAttendanceDataSubRequest request);

    /**
     * getPhasesData is overloaded: this KUPhasesRequest version returns KUPhasesResponse, and the
     * EggIndentRequest version further down returns EggIndentResponse. Overloads may differ in
     * return type only because their parameter types differ, and a bare null argument is ambiguous
     * between them and will not compile.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<KUPhasesResponse> getPhasesData(@Body KUPhasesRequest request);

    /**
     * Kitchen utensils fetch; its submission is submitKitchenUtensilsData right after, with
     * separate beans.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<KUDataResponse> getKitchenUtensilsData(@Body KUDataRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<KUSubmissionResponse> submitKitchenUtensilsData(@Body KUSubmissionRequest request);


    /**
     * Diet school fetch; the matching submission below reads its reply as
     * AyahDetailsSubmissionResponse, not a diet-specific type.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<DietSchoolDataFetchingResponse> getDietSchoolData(@Body DietSchoolDataFetchingRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<AyahDetailsSubmissionResponse> submitDietSchoolData(@Body DietSchoolDataSubmissionRequest request);

    /**
     * getCBData and submitCBData form a fetch and submit pair with their own EggCB beans.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<EggCBDataFetchingResponse> getCBData(@Body EggCBDataFetchingRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<EggCBSubmissionResponse> submitCBData(@Body EggCBSubmissionRequest request);


    /**
     * Overload of getPhasesData taking EggIndentRequest; the same bean type also drives
     * getChikkiPhasesData, which parses the reply as ChikkiIndentResponse.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<EggIndentResponse> getPhasesData(@Body EggIndentRequest request);

    /**
     * Ragi jaggery fetch; the matching submission is getRagiJaggerySubmissionData despite its get
     * prefix.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<RagiJaggeryIndentResponse> getRagiJaggeryData(@Body RagiJaggeryIndentRequest request);

    /**
     * getPhases is a separate method from getPhasesData: it takes EggIndentPhaseRequest and
     * returns EggPhasesResponse.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<EggPhasesResponse> getPhases(@Body EggIndentPhaseRequest request);

    /**
     * Posts the same EggIndentRequest type as getPhasesData(EggIndentRequest) and differs from it
     * only in the reply type, so the bean's field values must tell the server which list is
     * wanted.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<ChikkiIndentResponse> getChikkiPhasesData(@Body EggIndentRequest request);

    /**
     * GodownRegQuestionsFetchingResponse is also the reply type of getEggLiveTrackingData, so both
     * calls depend on that bean's shape.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<GodownRegQuestionsFetchingResponse> getGodownRegQuestionnaire(@Body GodownRegQuestionsFetchingRequest request);

    /**
     * Chikki phases have their own request type, ChikkiIndentPhaseRequest, unlike
     * getChikkiPhasesData, which reuses EggIndentRequest.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<ChikkiPhaseResponse> getChikkiPhases(@Body ChikkiIndentPhaseRequest request);

    /**
     * Fetch with its own Godown request and reply beans; the questionnaire submission is
     * submitGodownRegQuestionsData.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<GodownRegMandalGodownFetchingResponse> getGodownRegMandalGodownDetails(@Body GodownRegMandalGodownFetchingRequest request);

    /**
     * AhyaPaymentDetailsSubmissionResponse is the submission reply for several unrelated calls
     * here: photo capture, ahya data, indent phases, rotten eggs, voucher flag, acknowledgement,
     * explanation and enrollment.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<AhyaPaymentDetailsSubmissionResponse> generalPhotoCaptureSubmission(@Body GeneralPhotoCaptureSubmissionRequest request);

    /**
     * Fetch counterpart of generalPhotoCaptureSubmission above, with its own response type.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<GeneralPhotoCaptureResponse> generalPhotoCapture(@Body GeneralPhotoCaptureRequest request);

    /**
     * Fetch and submit pair for ahya payment details; the submission reply type is the one shared
     * with the other submissions listed above.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<AhyaPaymentDetailsResponse> ahyaData(@Body AhyaPaymentDetailsRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<AhyaPaymentDetailsSubmissionResponse> ahyaDataSubmission(@Body AhyaPaymentDetailsSubmissionRequest request);

    /**
     * Egg dispatch uses three calls with separate beans: this question fetch, the dropdown fetch
     * getEggDispatchDropdownData and the submission below.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<EggDispatchFetchingResponse> getDynamicQuestionsForEggDispatch(@Body EggDispatchFetchingRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<EggDispatchSubmissionResponse> submitEggDispatchData(@Body EggDispatchSubmissionRequest request);
    /**
     * Posts to gunnyqrgetdetails instead of TCMSData yet parses the reply as
     * RiceReceiptQuestionsFetchingResponse, the same type as getDynamicQuestionsForRiceReceipt.
     * All methods of one Retrofit instance share its base URL, so this path is resolved under the
     * same base as TCMSData.
     */
    @POST("gunnyqrgetdetails")
    @Headers({ contentType})
    Call<RiceReceiptQuestionsFetchingResponse>getFineRiceQRCodeDetailRequestData( @Body FineRiceQRCodeDetailRequest request);

    /**
     * auth.apcssm is taken as one relative segment under the base URL; its request and reply beans
     * are used by no other method in this interface.
     */
    @POST("auth.apcssm")
    @Headers({ contentType})
    Call<FineRiceAuthenticationResponse>getAuthenticationRequestData( @Body FineRiceAuthenticationRequest request);

    /**
     * Takes EggIndentSubmissioneRequest and reads the reply into the shared
     * AhyaPaymentDetailsSubmissionResponse.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<AhyaPaymentDetailsSubmissionResponse> submitPhasesData(@Body EggIndentSubmissioneRequest request);

    /**
     * Despite the get prefix, this posts a RagiJaggerySubmissionRequest and reads the reply as
     * RagiJaggerySubmissionResponse.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<RagiJaggerySubmissionResponse> getRagiJaggerySubmissionData(@Body RagiJaggerySubmissionRequest request);

    /**
     * Submission for the Godown questionnaire fetched by getGodownRegQuestionnaire.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<GodownRegSubmissionResponse> submitGodownRegQuestionsData(@Body GodownRegSubmissionRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<EggDispatchDropdownFetchignResponse> getEggDispatchDropdownData(@Body EggDispatchDropdownFetchignRequest request);

    /**
     * Yogandhra breakfast has only this fetch; no submission for it is declared here.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<YogandhraBreakfastFetchingResponse> getYogandhraBreakfastData(@Body YogandhraBreakfastFetchingRequest request);

    /**
     * Fetch and submit pair for actual meals opted, each with its own request and reply bean.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<ActualMealsOptedFetchingResponse> getActualMealsOptedDetails(@Body ActualMealsOptedFetchingRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<ActualMealsSubmissionResponse> submitActualMealsOptedDetails(@Body ActualMealsOptedSubmissionRequest request);

    /**
     * Donation items fetch; the submission is submitDonationsRequiredData below.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<DonationItemDetailsResponse> getDonationItemData(@Body DonationItemsDetailsRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<DonationsRequiredSubmissionResponse> submitDonationsRequiredData(@Body DonationsRequiredSubmissionRequest request);

    /**
     * GetRequestRaisedByMentee is the request type both for this call and for getMenteeList, which
     * reads the reply as GetMenteeListingResponse instead.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<GetRequestRaisedByMenteeResponse> getRequestRaiseByMentee(@Body GetRequestRaisedByMentee request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<GetMonthResponse> getMonthDetails(@Body GetMonthsRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<GetMenteeListingResponse> getMenteeList(@Body GetRequestRaisedByMentee request);

    /**
     * The mentor calls that follow, listing, approve or reject, cancel and submit, each have their
     * own request and reply beans despite the get prefix on all of them.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<GetMentorListingResponse> getMentorListing(@Body GetMentorListingRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<GetApproveRejectResponse> getApproveRejectMentorRequest(@Body GetApproveRejectRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<CancelMentorResponse> getCancelMentorRequest(@Body CancelMentorRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<SubmitMentorResponse> getSubmitMentorRequest(@Body SubmitMentorRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<GetMandalListResponse> getMandalListRequest(@Body GetMandalListRequest request);

    /**
     * Phase listing here uses GetPhaseListingRequest, separate from the egg, chikki and KU phase
     * calls above.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<GetPhaseListingResponse> getPhaseListing(@Body GetPhaseListingRequest request);


    /**
     * CommonResponse is the generic reply also used by getOTPForRiceReceipt,
     * getSubmitRiceQualityInspectionDetail, submitRiceReceiptData and submitDynamicData.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<CommonResponse> getTransitDetailsRequest(@Body GetTransitDetailsRequest request);

    @Multipart
    @POST("InspectionFeedbackVideo/uploadFile")
    Call<VideoSubmissionResponse> feedbackVideoSubmission(@PartMap Map<String, RequestBody> partMap, @Part MultipartBody.Part files);

    /**
     * Same shape as feedbackVideoSubmission but posted to FileUpload/uploadFile, whose two
     * segments are appended under the base URL.
     */
    @Multipart
    @POST("FileUpload/uploadFile")
    Call<VideoSubmissionResponse> videoSubmission(@PartMap Map<String, RequestBody> partMap, @Part MultipartBody.Part files);

    /**
     * Fetch and submit pair for donor details, with separate request and reply beans.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<GetDonarDetailsResponse> getDonarDetails(@Body GetDonarDetailsRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<SubmitDonarDetailsResponse> submitDonarDetails(@Body SubmitDonarDetailsReq request);

    /**
     * KitchenShedDetailsReq is also the request type of getCooksTrainingDetails, which reads the
     * reply into CooksTrainingDataFetchingResponse.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<KitchenShedDetailsRes> KitchenShedDetails(@Body KitchenShedDetailsReq request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<NoticeBoardResponse> noticeBoardData(@Body NoticeBoardRequest request);

    /**
     * Healthcare fetch; its submission below reads HealthCareSubmissionResponse, the same reply
     * type as submitKitchenShedDetails.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<HealthCareDetailsResponse> getHealthcareDetails(@Body HealthCareDetailsReq request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<HealthCareSubmissionResponse> submitHealthCareDetails(@Body HealthCareSubmissionReq request);

    /**
     * The kitchen shed submission reads its reply as HealthCareSubmissionResponse, so changes to
     * that bean affect both this and submitHealthCareDetails.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<HealthCareSubmissionResponse> submitKitchenShedDetails(@Body SubmitKitchenShedDetailsReq request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<FeedBackDetailsRes> getFeedbackDetails(@Body GetFeedBackDetailsRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<PreDispatchStatusResponse> getPreDispatchData(@Body PreDispatchStatusRequest request);

    /**
     * Rotten egg submission returns the shared AhyaPaymentDetailsSubmissionResponse.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<AhyaPaymentDetailsSubmissionResponse> submitRottenEggDetails(@Body RottenEggDetailsSubmitRequest request);

    /**
     * Reuses KitchenShedDetailsReq as its request type; only the reply type and the bean's values
     * separate it from KitchenShedDetails.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<CooksTrainingDataFetchingResponse> getCooksTrainingDetails(@Body KitchenShedDetailsReq request);

    /**
     * Cooks training submission reads its reply as TMFRepairSubmissionResponse.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<TMFRepairSubmissionResponse> submitCooksTrainingData(@Body CooksTrainingDataSubmissionRequest request);

    /**
     * Voucher generation returns VoucherResponse, while the voucher flag update below is a
     * separate call returning the shared submission reply.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<VoucherResponse> generateVoucher(@Body GenerateVoucherRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<AhyaPaymentDetailsSubmissionResponse> generateVoucherFlag(@Body UpdateVoucherFlagReq request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<AhyaPaymentDetailsSubmissionResponse> submitAck(@Body UpdateAckReq request);

    /**
     * Rice receipt uses several calls on this path: question fetch, year-month fetch, OTP request
     * and submitRiceReceiptData, each with its own request bean.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<RiceReceiptQuestionsFetchingResponse> getDynamicQuestionsForRiceReceipt(@Body RiceReceiptQuestionsFetchingRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<RiceReceiptYearMonthFetchingResponse> getYearMonthForRiceReceipt(@Body RiceReceiptYearMonthFetchingRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<AhyaPaymentDetailsSubmissionResponse> submitExplanation(@Body SubmitHmSchoolMemoRequest request);

    /**
     * Reads the OTP reply into the generic CommonResponse.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<CommonResponse> getOTPForRiceReceipt(@Body RiceReceiptReceiveOTPRequest request);

    // Same request as getOTPForRiceReceipt; the sanitary-napkin receipt screen reads the raw JSON (it needs "Message").
    @POST("TCMSData")
    @Headers({ contentType})
    Call<ResponseBody> getOTPForSanitaryNapkinReceipt(@Body RiceReceiptReceiveOTPRequest request);

    /**
     * Enrollment submission; the matching fetch is getEnrollement near the end, with its own
     * request and reply beans.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<AhyaPaymentDetailsSubmissionResponse> submitEnrollement(@Body SubmitAttendanceEnrollementRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<CommonResponse> getSubmitRiceQualityInspectionDetail(@Body SubmitRiceQualityInspectionDetail request);

    /**
     * Captcha fetch with its own request and reply beans on the shared path.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<CaptchaResponse> getCaptcha(@Body CaptchaRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<CommonResponse> submitRiceReceiptData(@Body MDMRiceReceiptSubmissionRequest request);

    /**
     * Rice quality inspection form fetch; the submission is getSubmitRiceQualityInspectionDetail
     * despite its get prefix.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<GetRiceQualityInspectionDetailsResponse> getRiceQualityInspectionForm(@Body GetRiceQualityInspectionDetailsRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<GenerateSchoolMemoResponse> generateSchoolMemo(@Body GenerateSchoolMemoReq request);

    /**
     * Dynamic form submission reads the generic CommonResponse.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<CommonResponse> submitDynamicData(@Body DynamicFormSubmissionRequest request);

    /**
     * Fetch and submit pair for mega PTM details.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<MegaPTMFetchingResponse> fetchMegaPTMDetails(@Body MegaPTMFetchingRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<MegaPTMSubmissionResponse> submitMegaPTMDetails(@Body MegaPTMSubmissionRequest request);

    /**
     * Sanitary napkin phases, data fetch and data submission each use their own beans; the signed
     * document upload is uploadPdfFile.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<SanitaryNapkinsPhasesResponse> getSNPhases(@Body SanitaryNapkinsPhasesRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<SanitaryNapkinsDataFetchingResponse> getSanitaryNapkinsData(@Body SanitaryNapkinsDataFetchingRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<SanitaryNapkinsDataSubmissionResponse> submitSanitaryNapkinsData(@Body SanitaryNapkinsDataSubmissionRequest request);

    @Multipart
    @POST("UploadSanitaryNapkinSignedDoc/{UserID}/{Version}/{SessionId}/{Indent_Id}")
    Call<SanitaryDocUploadResponse> uploadPdfFile(@Path("UserID") String UserID, @Path("Version") String Version, @Path("SessionId") String SessionId,
                                                  @Path("Indent_Id") String Indent_Id, @Part MultipartBody.Part files);

    /**
     * Fetch and submit pair for attendance confirmation.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<AttendanceConfirmationDataFetchingResponse> getAttendanceConfirmationData(@Body AttendanceConfirmationDataFetchingRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<AttendanceConfirmationDataSubmissionResponse> submitAttendanceConfirmationData(@Body AttendanceConfirmationDataSubmissionRequest request);

    /**
     * Reads its reply as GodownRegQuestionsFetchingResponse, the type used by
     * getGodownRegQuestionnaire.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<GodownRegQuestionsFetchingResponse> getEggLiveTrackingData(@Body EggLiveTrackingFetcingRequest request);

    /**
     * Fetch and submit pair for vendor registration details.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<VendorRegDataFetchResponse> getVendorRegDetails(@Body VendorRegDataFetchRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<VendorRegDataSubResponse> submitVendorRegDetails(@Body VendorRegDataSubRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<YoutubeResponse> youtubeLinks(@Body YoutubeRequest request);

    /**
     * Despite the get prefix, this posts a SchoolDropoutStudentSubmitRequest and reads a
     * submission reply.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<SchoolDropoutStudentSubmitResponse> getSchoolDropoutStudentsDataSubmit(@Body SchoolDropoutStudentSubmitRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<SchoolAadhaarFetchingResponse> getSchoolAadhaarDetails(@Body SchoolAadhaarFetchingRequest request);

    /**
     * SN distribution is spread over classes fetch, students fetch, biometric verification and
     * submitSNDistributionData, each with its own beans.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<SNDistributionClassesResponse> getSNDistributionClasses(@Body SNDistributionClassesRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<SNDistributionStudentsResponse> getSNDistributionStudents(@Body SNDistributionStudentsRequest request);

    /**
     * Posts to FetchResponse instead of TCMSData, resolved under the same base URL as every other
     * method.
     */
    @POST("FetchResponse")
    @Headers({ contentType})
    Call<SNDBiometricVerificationResponse> submitBiometricVerification(@Body SNDBiometricVerificationRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<SNDSubmissionResponse> submitSNDistributionData(@Body SNDSubmissionRequest request);

    /**
     * Enrollment fetch that pairs with submitEnrollement above.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<AttendanceEnrollementResponse> getEnrollement(@Body AttendanceEnrollementRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<CleaningChemicalsYearsResponse> getCleaningChemicalsYears(@Body CleaningChemicalsYearsRequest request);

    /**
     * Fetch and submit pair for KG details, each with its own request and reply bean.
     */
    @POST("TCMSData")
    @Headers({ contentType})
    Call<KGDetailsFetchingResponse> getKGDetails(@Body KGDetailsFetchingRequest request);

    @POST("TCMSData")
    @Headers({ contentType})
    Call<KGDetailsSubmissionResponse> submitKGDetails(@Body KGDetailsSubmissionRequest request);
}
