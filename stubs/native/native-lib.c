/*
 * Stand-in for the app's native key library (libnative-lib), which can't be had: built for this machine's JVM
 * by tools/stubs-prep.sh. LaunchViewModel.stringFromJNI() returns the key from the LIKEE_NATIVE_KEY setting,
 * which the config server stand-in reads too; unset, the key is empty.
 */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL
Java_com_mibezo_hercules_likee_launch_LaunchViewModel_stringFromJNI(JNIEnv *env, jobject thiz) {
    const char *key = getenv("LIKEE_NATIVE_KEY");
    return (*env)->NewStringUTF(env, key ? key : "");
}
