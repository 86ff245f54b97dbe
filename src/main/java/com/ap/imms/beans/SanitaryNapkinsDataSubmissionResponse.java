package com.ap.imms.beans;

/** The server's reply to a submission: Response_Code and Status. */
public class SanitaryNapkinsDataSubmissionResponse extends CommonResponse {
}
