/*
 * Builds the location of IMMS.apk in the shared public Downloads directory; capture() turns it
 * into a content URI under the com.ap.imms.fileprovider authority, and file() returns the same
 * path as a plain File.
 */
package com.ap.imms.helper;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;

public class ApkFileProvider extends FileProvider {

    public Uri capture(Context context) {
        File file1=new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), "IMMS.apk");
        String fullAuthority = context.getApplicationContext().getPackageName();
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority.
        Uri uri =  FileProvider.getUriForFile(context,  "com.ap.imms.fileprovider", file1);
        return uri;
    }
   public File file(){
       File file1=new File(Environment.getExternalStoragePublicDirectory(
               Environment.DIRECTORY_DOWNLOADS), "IMMS.apk");
       return file1;
    }
}
