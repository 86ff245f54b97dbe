package com.iceteck.silicompressorr;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;

/**
 * Stand-in for the SiliCompressor video compressor (not served by Maven Central). compressVideo
 * writes the video unchanged into the destination directory (no re-encoding) and returns the new
 * file's path, as the real library returns the compressed file's path.
 */
public class SiliCompressor {
    private final Context context;

    private SiliCompressor(Context context) {
        this.context = context;
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor(context);
    }

    public String compressVideo(Uri videoUri, String destinationDirectory) throws URISyntaxException {
        if (videoUri == null || videoUri.getScheme() == null) {
            throw new URISyntaxException(String.valueOf(videoUri), "no scheme");
        }
        File dir = new File(destinationDirectory);
        dir.mkdirs();
        File out = new File(dir, "VIDEO_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = "file".equals(videoUri.getScheme())
                ? new FileInputStream(videoUri.getPath())
                : context.getContentResolver().openInputStream(videoUri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new URISyntaxException(videoUri.toString(), e.toString());
        }
        return out.getAbsolutePath();
    }
}
