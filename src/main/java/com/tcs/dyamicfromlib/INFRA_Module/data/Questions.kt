/*
 * Describes one form question as read by Gson, with every setting kept as a nullable string.
 * copyNewObject returns a copy whose question name and info message match the chosen language. On
 * its first call it stores the original name and message in question_Name_Temp and info_Temp,
 * which changes the receiver. It passes those saved texts on to the copy, so the original text can
 * be recovered later.
 */
package com.tcs.dyamicfromlib.INFRA_Module.data

import com.google.gson.annotations.SerializedName

data class Questions(val Answer: String? = null,
                     val DependentOn: String? = null,
                     @SerializedName("InputAllowedValues") val inputAllowedValues: String? = null,
                     @SerializedName("Input_Type") val input_Type: String? = null,
                     @SerializedName("Input_Values") val input_Values: String? = null,
                     @SerializedName("DependentId") var dependentId: String?= null,
                     var IS_Disabled: String? = null,
                     val IS_Mandatory: String? = null,
                     @SerializedName("Is_Visible") var is_Visible: String? = null,
                     @SerializedName("Maximum_Length") val maximum_Length: String? = null,
                     @SerializedName("Minimum_Length") val minimum_Length: String? = null,
                     @SerializedName("Maximum_Value") val maximum_Value: String? = null,
                     @SerializedName("Minimum_Value") val minimum_Value: String? = null,
                     @SerializedName("Question_Id") var question_Id: String ?= null,
                     @SerializedName("Question_Name") val question_Name: String? = null,
                     @SerializedName("Question_Name_Temp") var question_Name_Temp:String?=null,
                     @SerializedName("Question_Name_Telugu") val question_Name_Telugu:String?="",
                     @SerializedName("Value") var value: String?=null,
                     @SerializedName("FontSize") val fontSize: String? = null,
                     @SerializedName("Hint") val hint: String? = null,
                     val ENABLE: String? = null,
                     @SerializedName("Regex") val regex: String? = null,
                     @SerializedName("Is_Info") val is_Info: String? = null,
                     @SerializedName("Info_Message") val info_Message: String? = null,
                     @SerializedName("Info_Message_Telugu") val info_Message_Telugu:String?=null,
                     var info_Temp :String?=null,
                     @SerializedName("FontColor") var fontColor: String? = null,
                     @SerializedName("Orientation") var orientation:String?=null
)
{
  fun copyNewObject(language :String): Questions {
      // The original name is saved only once, so later calls on this object do not overwrite it
      // with a translated name. Example: copyNewObject("Telugu") gives a copy whose question_Name
      // is the Telugu text and whose question_Name_Temp is the original. Calling
      // copyNewObject("English") on that copy returns the original name again.
      if(question_Name_Temp == null){
          question_Name_Temp= question_Name
      }
      // Only the exact string "Telugu" picks the Telugu name, and any other value uses the saved
      // name. If the chosen name is null, the copy gets "" (see below).
      var questionName=if(language == "Telugu")  question_Name_Telugu else question_Name_Temp

      if(info_Temp == null) {
          info_Temp= info_Message
      }
      // There is no empty-string fallback here, so a null Telugu message stays null in the copy.
      val infoMessagInfoMessage=  if(language == "Telugu")  info_Message_Telugu else info_Temp
      // The arguments are positional and must follow the constructor order. The chosen name and
      // message fill the question_Name and info_Message slots.
      return Questions(Answer,DependentOn,inputAllowedValues,input_Type,input_Values,dependentId,IS_Disabled,IS_Mandatory,is_Visible
          ,maximum_Length,minimum_Length,maximum_Value,minimum_Value,question_Id,questionName?:"",question_Name_Temp,question_Name_Telugu
          ,value, fontSize,hint,ENABLE,regex, is_Info,infoMessagInfoMessage,info_Message_Telugu,info_Temp,fontColor,orientation)
    }

    // Labels use the JSON key names rather than the Kotlin property names.
    override fun toString(): String {
        return "Questions(Answer=$Answer, DependentOn=$DependentOn, InputAllowedValues='$inputAllowedValues', Input_Type='$input_Type', " +
                "Input_Values=$input_Values, DependentId='$dependentId', IS_Disabled='$IS_Disabled', IS_Mandatory='$IS_Mandatory', " +
                "Is_Visible='$is_Visible', Maximum_Length='$maximum_Length', Minimum_Length=$minimum_Length, Maximum_Value='$maximum_Value', " +
                "Minimum_Value='$minimum_Value', Question_Id='$question_Id', Question_Name='$question_Name', Question_Name_Temp=$question_Name_Temp, " +
                "Question_Name_Telugu=$question_Name_Telugu, Value='$value', FontSize='$fontSize', Hint='$hint', ENABLE=$ENABLE, Regex=$regex, " +
                "Is_Info=$is_Info, Info_Message=$info_Message, Info_Message_Telugu=$info_Message_Telugu, info_Temp=$info_Temp, " +
                "FontColor=$fontColor, Orientation=$orientation)"
    }
}
