package com.tcs.dyamicfromlib.INFRA_Module.data

data class Questions(val Answer: String? = null,
                     val DependentOn: String? = null,
                     val InputAllowedValues: String? = null,
                     val Input_Type: String? = null,
                     val Input_Values: String? = null,
                     var DependentId: String?= null,
                     var IS_Disabled: String? = null,
                     val IS_Mandatory: String? = null,
                     var Is_Visible: String? = null,
                     val Maximum_Length: String? = null,
                     val Minimum_Length: String? = null,
                     val Maximum_Value: String? = null,
                     val Minimum_Value: String? = null,
                     var Question_Id: String ?= null,
                     val Question_Name: String? = null,
                     var Question_Name_Temp:String?=null,
                     val Question_Name_Telugu:String?="",
                     var Value: String?=null,
                     val FontSize: String? = null,
                     val Hint: String? = null,
                     val ENABLE: String? = null,
                     val Regex: String? = null,
                     val Is_Info: String? = null,
                     val Info_Message: String? = null,
                     val Info_Message_Telugu:String?=null,
                     var info_Temp :String?=null,
                     var FontColor: String? = null,
                     var Orientation:String?=null
)
{
  fun copyNewObject(language :String): Questions {
      // Saves the original name once, changing this object, so later copies can switch back. E.g.
      // with Question_Name "Age", the Telugu copy keeps Question_Name_Temp "Age", and calling
      // copyNewObject("English") on that copy gives "Age" again.
      if(Question_Name_Temp == null){
          Question_Name_Temp= Question_Name
      }
      // Only "Telugu" picks the Telugu text; any other language uses the saved original. A null
      // name becomes "" in the copy, but a null info message stays null.
      var questionName=if(language == "Telugu")  Question_Name_Telugu else Question_Name_Temp

      if(info_Temp == null) {
          info_Temp= Info_Message
      }
      val infoMessagInfoMessage=  if(language == "Telugu")  Info_Message_Telugu else info_Temp
      // Arguments are positional and must follow the constructor order. The Temp fields are
      // carried over so copies keep the originals.
      return Questions(Answer,DependentOn,InputAllowedValues,Input_Type,Input_Values,DependentId,IS_Disabled,IS_Mandatory,Is_Visible
          ,Maximum_Length,Minimum_Length,Maximum_Value,Minimum_Value,Question_Id,questionName?:"",Question_Name_Temp,Question_Name_Telugu
          ,Value, FontSize,Hint,ENABLE,Regex, Is_Info,infoMessagInfoMessage,Info_Message_Telugu,info_Temp,FontColor,Orientation)
    }

    override fun toString(): String {
        return "Questions(Answer=$Answer, DependentOn=$DependentOn, InputAllowedValues='$InputAllowedValues', Input_Type='$Input_Type', " +
                "Input_Values=$Input_Values, DependentId='$DependentId', IS_Disabled='$IS_Disabled', IS_Mandatory='$IS_Mandatory', " +
                "Is_Visible='$Is_Visible', Maximum_Length='$Maximum_Length', Minimum_Length=$Minimum_Length, Maximum_Value='$Maximum_Value', " +
                "Minimum_Value='$Minimum_Value', Question_Id='$Question_Id', Question_Name='$Question_Name', Question_Name_Temp=$Question_Name_Temp, " +
                "Question_Name_Telugu=$Question_Name_Telugu, Value='$Value', FontSize='$FontSize', Hint='$Hint', ENABLE=$ENABLE, Regex=$Regex, " +
                "Is_Info=$Is_Info, Info_Message=$Info_Message, Info_Message_Telugu=$Info_Message_Telugu, info_Temp=$info_Temp, " +
                "FontColor=$FontColor, Orientation=$Orientation)"
    }
}
