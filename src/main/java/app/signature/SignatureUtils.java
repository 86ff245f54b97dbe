/*
 * Static one-line wrappers over the platform's package signing queries: current signers, signing
 * history, the multiple-signer check, the long version code and certificate matching.
 */
package app.signature;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

public final class SignatureUtils {
    public static Signature[] getApkSigners(SigningInfo info) {
        return info.getApkContentsSigners();
    }

    public static boolean hasMultipleSigners(SigningInfo info) {
        return info.hasMultipleSigners();
    }

    public static long getVersionCodeLong(PackageInfo info) {
        return info.getLongVersionCode();
    }

    /**
     * type is a PackageManager certificate input type, telling whether signature holds raw
     * certificate bytes or a SHA-256 digest of them.
     */
    public static boolean hasSigningCertificate(PackageManager pm, String packageName, byte[] signature, int type) {
        return pm.hasSigningCertificate(packageName, signature, type);
    }

    public static Signature[] getSigningHistory(SigningInfo info) {
        return info.getSigningCertificateHistory();
    }
}
