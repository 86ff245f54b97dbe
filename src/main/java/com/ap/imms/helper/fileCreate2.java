/*
 * Builds a File with a caller-given name in the shared public Downloads directory; capture() turns
 * it into a content URI under the com.ap.imms.fileprovider authority, and file() returns the raw
 * File.
 */
package com.ap.imms.helper;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;

public class fileCreate2 extends FileProvider {
    public Uri capture(Context context, String name) {
        File file=new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), name);
        String fullAuthority = context.getApplicationContext().getPackageName();
        // getUriForFile throws IllegalArgumentException when the path is not covered by the paths
        // configured for this authority.
        Uri uri =  FileProvider.getUriForFile(context,  "com.ap.imms.fileprovider", file);
        return uri;
    }
    public File file(String name){
       File file=new File(Environment.getExternalStoragePublicDirectory(
               Environment.DIRECTORY_DOWNLOADS), name);
       return file;
   }
}
