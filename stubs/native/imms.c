/*
 * Stand-in for the native "imms" library (libimms.so) that the app loads with
 * System.loadLibrary("imms"). The real library is not part of this repository.
 * Each native method returns one value from the settings file whose path is in the
 * environment variable IMMS_STUB_SETTINGS (default: stubs/imms-stub.properties,
 * relative to the working directory). The file holds key=value lines; '#' starts a comment.
 * A missing file or key gives "".
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static jstring setting(JNIEnv *env, const char *key) {
    const char *path = getenv("IMMS_STUB_SETTINGS");
    char line[2048], value[2048] = "";
    size_t keyLen = strlen(key);
    FILE *file = fopen(path && *path ? path : "stubs/imms-stub.properties", "r");
    if (file != NULL) {
        while (fgets(line, sizeof line, file) != NULL) {
            char *p = line;
            while (*p == ' ' || *p == '\t') p++;
            if (strncmp(p, key, keyLen) != 0) continue;
            p += keyLen;
            while (*p == ' ' || *p == '\t') p++;
            if (*p != '=') continue;
            p++;
            while (*p == ' ' || *p == '\t') p++;
            size_t n = strcspn(p, "\r\n");
            while (n > 0 && (p[n - 1] == ' ' || p[n - 1] == '\t')) n--;
            memcpy(value, p, n);
            value[n] = '\0';
            break;
        }
        fclose(file);
    }
    return (*env)->NewStringUTF(env, value);
}

#define STATIC_SETTING(cls, method, key) \
    JNIEXPORT jstring JNICALL Java_com_ap_imms_##cls##_##method(JNIEnv *env, jclass c) { return setting(env, key); }
#define INSTANCE_SETTING(cls, method, key) \
    JNIEXPORT jstring JNICALL Java_com_ap_imms_##cls##_##method(JNIEnv *env, jobject o) { return setting(env, key); }

/* helper.AESEncryption (static): hex key and hex GCM IV */
STATIC_SETTING(helper_AESEncryption, getSecretKey, "aes.key")
STATIC_SETTING(helper_AESEncryption, getIVKey, "aes.iv")
/* db.DataBaseExistanceCheckDB (static): SQLCipher passphrase */
STATIC_SETTING(db_DataBaseExistanceCheckDB, getDBPassword, "db.password")
/* MyApplication (instance): Firebase options and the expected signing-certificate digest */
INSTANCE_SETTING(MyApplication, getMobileSdkAppId, "firebase.app.id")
INSTANCE_SETTING(MyApplication, getApiCurrentKey, "firebase.api.key")
INSTANCE_SETTING(MyApplication, getProjectNumber, "firebase.project.number")
INSTANCE_SETTING(MyApplication, getStorageBucket, "firebase.storage.bucket")
INSTANCE_SETTING(MyApplication, getProjectId, "firebase.project.id")
INSTANCE_SETTING(MyApplication, getAppSignature, "app.signature")
/* imms.LoginActivity (instance): server addresses and the app version string */
INSTANCE_SETTING(imms_LoginActivity, getNativeKey9, "url.main")
INSTANCE_SETTING(imms_LoginActivity, getNativeKey10, "url.service")
INSTANCE_SETTING(imms_LoginActivity, getNativeKey11, "url.video")
INSTANCE_SETTING(imms_LoginActivity, getNativeKey12, "url.signeddoc")
INSTANCE_SETTING(imms_LoginActivity, getNativeKey13, "app.version")
INSTANCE_SETTING(imms_LoginActivity, getNativeKey15, "url.biometric")
INSTANCE_SETTING(imms_LoginActivity, getNativeKey16, "url.finerice")
