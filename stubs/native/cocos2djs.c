/*
 * Stand-in for the game's native library (plain): JniComm's two native methods log what they
 * receive through android.util.Log, tag "native".
 */
#include <jni.h>

static void log_info(JNIEnv *env, jstring name, jstring a, jstring b)
{
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    jclass string = (*env)->FindClass(env, "java/lang/String");
    jmethodID concat = (*env)->GetMethodID(env, string, "concat", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring space = (*env)->NewStringUTF(env, " ");
    jstring msg = name;
    jstring parts[] = { space, a, space, b };
    for (int i = 0; i < 4; i++) {
        jstring part = parts[i] ? parts[i] : (*env)->NewStringUTF(env, "null");
        msg = (*env)->CallObjectMethod(env, msg, concat, part);
    }
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "native"), msg);
}

JNIEXPORT void JNICALL Java_com_jalveren_fyplatform_jni_JniComm_callNativeMethodAyscResp(
    JNIEnv *env, jclass cls, jstring funcName, jstring json)
{
    log_info(env, (*env)->NewStringUTF(env, "callNativeMethodAyscResp"), funcName, json);
}

JNIEXPORT void JNICALL Java_com_jalveren_fyplatform_jni_JniComm_httpRespNative(
    JNIEnv *env, jclass cls, jstring tag, jstring content)
{
    log_info(env, (*env)->NewStringUTF(env, "httpRespNative"), tag, content);
}
