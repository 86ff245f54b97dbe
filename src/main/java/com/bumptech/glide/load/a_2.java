/*
 * Probes an input stream with a list of ImageHeaderParser instances in order and returns the first
 * definite answer: a gives the first int other than -1 from a parser's c, b the first ImageType
 * other than UNKNOWN from a parser's b. Both mark the stream first and rewind after each parser,
 * so every parser reads from the same start; a null stream or empty list yields -1 or UNKNOWN.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import m7.b_2;

import s7.r_2;

public final class a_2 {
    public static int a(List<ImageHeaderParser> parsers, InputStream is, b_2 byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        // mark and reset need mark support, so other streams are wrapped in r_2 with the pool.
        if (!is.markSupported()) {
            is = new r_2(is, byteArrayPool);
        }
        // 5 MB mark limit
        is.mark(5242880);
        int parserCount = parsers.size();
        for (int i = 0; i < parserCount; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                int orientation = parser.c(is, byteArrayPool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                // finally rewinds even when returning a result or throwing; reset may throw
                // IOException if a parser read past the mark limit.
                is.reset();
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType b(List<ImageHeaderParser> parsers, InputStream is, b_2 byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new r_2(is, byteArrayPool);
        }
        // 5 MB mark limit
        is.mark(5242880);
        int parserCount = parsers.size();
        for (int i = 0; i < parserCount; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                ImageHeaderParser.ImageType type = parser.b(is);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Rewinds before the next parser or the return, as in a.
                is.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
