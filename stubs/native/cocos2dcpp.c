/* Stand-in for the native cocos2d-x game (libcocos2dcpp): one JNI function for each native
 * method of com.cynovio.qiangpozheng.jniHelper. Each writes its name and arguments to
 * android.util.Log under the tag "cocos2dcpp", so the calls the game receives can be read. */
#include <jni.h>
#include <stdio.h>

static void log_call(JNIEnv *env, const char *text) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    jstring tag = (*env)->NewStringUTF(env, "cocos2dcpp");
    jstring msg = (*env)->NewStringUTF(env, text);
    (*env)->CallStaticIntMethod(env, log, i, tag, msg);
    (*env)->DeleteLocalRef(env, tag);
    (*env)->DeleteLocalRef(env, msg);
    (*env)->DeleteLocalRef(env, log);
}

static void log_int(JNIEnv *env, const char *name, jint value) {
    char text[128];
    snprintf(text, sizeof text, "%s(%d)", name, (int) value);
    log_call(env, text);
}

static void log_int_str(JNIEnv *env, const char *name, int has_int, jint value, jstring str) {
    char text[1024];
    const char *chars = str ? (*env)->GetStringUTFChars(env, str, NULL) : NULL;
    if (has_int) {
        snprintf(text, sizeof text, "%s(%d, %s)", name, (int) value, chars ? chars : "null");
    } else {
        snprintf(text, sizeof text, "%s(%s)", name, chars ? chars : "null");
    }
    if (chars) {
        (*env)->ReleaseStringUTFChars(env, str, chars);
    }
    log_call(env, text);
}

#define FN(name) JNIEXPORT void JNICALL Java_com_cynovio_qiangpozheng_jniHelper_##name

FN(SendInfoForintegral)(JNIEnv *env, jclass c, jint num) { log_int(env, "SendInfoForintegral", num); }
FN(SendInfo)(JNIEnv *env, jclass c) { log_call(env, "SendInfo()"); }
FN(SendInfoPur)(JNIEnv *env, jclass c) { log_call(env, "SendInfoPur()"); }
FN(SendInfoNotDoing)(JNIEnv *env, jclass c) { log_call(env, "SendInfoNotDoing()"); }
FN(CallBackHttpNum)(JNIEnv *env, jclass c, jint num) { log_int(env, "CallBackHttpNum", num); }
FN(SendWhichNum)(JNIEnv *env, jclass c, jboolean video) { log_call(env, video ? "SendWhichNum(true)" : "SendWhichNum(false)"); }
FN(BuyAllObject)(JNIEnv *env, jclass c, jint data) { log_int(env, "BuyAllObject", data); }
FN(SendVersion)(JNIEnv *env, jclass c, jint num, jstring version) { log_int_str(env, "SendVersion", 1, num, version); }
FN(SendVersionCode)(JNIEnv *env, jclass c, jint num) { log_int(env, "SendVersionCode", num); }
FN(SendVersionName)(JNIEnv *env, jclass c, jstring name) { log_int_str(env, "SendVersionName", 0, 0, name); }
FN(SendVersionResource)(JNIEnv *env, jclass c, jstring path) { log_int_str(env, "SendVersionResource", 0, 0, path); }
FN(JavaReturnCode)(JNIEnv *env, jclass c, jint code, jstring info) { log_int_str(env, "JavaReturnCode", 1, code, info); }
