/* Stand-in for the outside AR engine's native core (libsmartar.so, libsample_api.so), which is not rebuilt here. */
/*
 * It answers as a core whose licence is refused: nativeCreate makes no core (handle 0),
 * nativeCreateFailed is true and nativeSmartInitResultCode gives ERROR_EXPIRED_LICENSE, whatever
 * the key, settings, dictionaries or date, so ReadARActivity shows its expired-licence dialog.
 * Every other function does nothing or returns zero/null. Without a core, NativeBridge.handle
 * stays 0 and the camera callbacks are never called.
 *
 * Built twice (build.sh): -DSAMPLE_API gives libsample_api.so with ReadARActivity's natives,
 * -DSMARTAR_CORE gives libsmartar.so with the camera classes' static callbacks.
 */
#include <jni.h>

/* ReadARActivity.SmartInitResult.ERROR_EXPIRED_LICENSE */
#define ERROR_EXPIRED_LICENSE (-2138308591)

#ifdef SAMPLE_API
#define AR(name) JNIEXPORT JNICALL Java_jp_pritedor_tour_kanjani8_presentation_view_activity_ReadARActivity_##name

jlong AR(nativeCreate)(JNIEnv *env, jobject self, jobject context, jint operatingMode, jint useVrmDisplay,
                       jobjectArray dictionaries, jobjectArray dicTags) { return 0; }
jboolean AR(nativeCreateFailed)(JNIEnv *env, jobject self, jlong core) { return JNI_TRUE; }
jint AR(nativeSmartInitResultCode)(JNIEnv *env, jobject self, jlong core) { return ERROR_EXPIRED_LICENSE; }
void AR(nativeDestroy)(JNIEnv *env, jobject self, jlong core) {}
jstring AR(nativeDrawFrame)(JNIEnv *env, jobject self, jlong core) { return NULL; }
void AR(nativeDestroySurface)(JNIEnv *env, jobject self, jlong core) {}
void AR(nativePause)(JNIEnv *env, jobject self, jlong core) {}
void AR(nativeResume)(JNIEnv *env, jobject self, jlong core, jobject dummyView) {}
void AR(nativeSurfaceChanged)(JNIEnv *env, jobject self, jlong core, jint width, jint height) {}
void AR(nativeSurfaceCreated)(JNIEnv *env, jobject self, jlong core) {}
void AR(nativeInitializeCameraSettings)(JNIEnv *env, jobject self, jlong core, jint kmode, jint cameraDeviceId,
                                        jint focusMode, jint focusMetering, jint antibandingMode, jint exposureMode,
                                        jint afropMode, jint afropRate, jint captureRate) {}
/* Four points, all zero. */
jfloatArray AR(nativeGetVideoVertices)(JNIEnv *env, jobject self, jlong core) { return (*env)->NewFloatArray(env, 8); }
jfloatArray AR(nativeGetButtonVertices)(JNIEnv *env, jobject self, jlong core) { return (*env)->NewFloatArray(env, 8); }
void AR(nativeSetVideoTranslation)(JNIEnv *env, jobject self, jlong core, jfloat x, jfloat y, jfloat z) {}
void AR(nativeSetVideoRotation)(JNIEnv *env, jobject self, jlong core, jfloat x, jfloat y, jfloat z) {}
void AR(nativeSetVideoScale)(JNIEnv *env, jobject self, jlong core, jfloat scale) {}
void AR(nativeSetButtonScale)(JNIEnv *env, jobject self, jlong core, jfloat scale) {}
void AR(nativeSetVideoDimension)(JNIEnv *env, jobject self, jlong core, jint width, jint height) {}
void AR(nativeSetButtonDimension)(JNIEnv *env, jobject self, jlong core, jint width, jint height) {}
#endif

#ifdef SMARTAR_CORE
#define CAM10(name) JNIEXPORT void JNICALL Java_com_draratro_smartar_CameraDevice10_##name
#define CAM20(name) JNIEXPORT void JNICALL Java_com_draratro_smartar_CameraDevice20_##name

CAM10(onVideoImage)(JNIEnv *env, jclass cls, jlong handle, jbyteArray data, jint width, jint height, jint format, jlong time) {}
CAM10(onStillImage)(JNIEnv *env, jclass cls, jlong handle, jbyteArray data, jint width, jint height, jint format, jlong time) {}
CAM10(onShutter)(JNIEnv *env, jclass cls, jlong handle) {}
CAM10(onAutoExposure)(JNIEnv *env, jclass cls, jlong handle, jboolean locked) {}
CAM10(onAutoWhiteBalance)(JNIEnv *env, jclass cls, jlong handle, jboolean locked) {}
CAM20(onAutoFocus)(JNIEnv *env, jclass cls, jlong handle, jboolean focused) {}
CAM20(onError)(JNIEnv *env, jclass cls, jlong handle, jint errorCode) {}
CAM20(onShutter)(JNIEnv *env, jclass cls, jlong handle) {}
CAM20(onStillImage)(JNIEnv *env, jclass cls, jlong handle, jint width, jint height, jint orientation, jlong time,
                    jobject data, jint length) {}
#endif
