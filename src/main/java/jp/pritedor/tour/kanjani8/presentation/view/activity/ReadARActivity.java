/*
 * Runs a camera AR screen that downloads a list of marker dictionaries and their files, creates a
 * native recognition core from them, and plays a video or shows a play button on a recognised
 * marker. Control starts in onCreate, which builds the overlay views and wires the Rx subjects in
 * subscribe(). It then reaches requestCameraPermission, then loadDictionaryList, and finally
 * setupSmartAR, which creates the GL view and the native core. The GL renderer thread then drives
 * everything per frame. It asks the core for a match, maps the video and button quads to screen
 * pixels, and pushes results into the subjects that load, schedule, fade or stop playback.
 * mSampleCore and mSampleCoreCreateFailed are shared by all of these paths, and every native call
 * is guarded by the flag.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;
import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.data.entity.Dictionary;
import jp.pritedor.tour.kanjani8.databinding.ActivitySmartArBinding;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.definition.ResourceStrings;
import jp.pritedor.tour.kanjani8.definition.StoragePaths;
import jp.pritedor.tour.kanjani8.domain.model.ShopInput;
import jp.pritedor.tour.kanjani8.event.Navigation;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.ProductListViewModel;
import jp.pritedor.tour.kanjani8.video.VideoTexturePlayer;

/**
 * This Activity shows the smartphone's camera and recognizes AR markers.
 * If the dictionary of a marker is detected, a video is played on it.
 */
public class ReadARActivity extends BaseActivity2 implements View.OnTouchListener {
    /**
     * Request code sent with the camera permission request; onRequestPermissionsResult acts only
     * on this value.
     */
    private static final int PERMISSIONS_REQUEST_CAMERA = 100;

    /**
     * Dialog ids passed to showErrorDialog(int); that overload does not read the id, so all three
     * lead to the same dialog.
     */
    private static final int SMART_INIT_ERROR_DIALOG = 1;
    private static final int SMART_EXPIRED_LICENSE_DIALOG = 2;
    private static final int CAMERA_FAILED_DIALOG = 3;

    /**
     * Becomes Constants.ONE - 1, that is 0, and is passed as the operatingMode argument of
     * nativeCreate.
     */
    private final int mDefaultRecogMode;

    static {
        // Loaded once when the class initialises, so the native methods are bound before any
        // instance can call them; a missing library fails class loading with UnsatisfiedLinkError.
        System.loadLibrary("smartar");
        System.loadLibrary("sample_api");
    }

    /**
     * Filled by the component injection in onCreate; null before that call.
     */
    @Inject
    ProductListViewModel viewModel;

    @Inject
    NavigationViewModel commonNaviViewModel;

    private ActivitySmartArBinding binding;

    /**
     * Handle returned by nativeCreate and passed to every native call; 0 until setupSmartAR runs
     * and reset to 0 in onDestroy after nativeDestroy.
     */
    private long mSampleCore;
    /**
     * Set true only in onPause when the core exists; onResume resumes the core and GL view only
     * when this is true, then clears it.
     */
    private boolean isOnPause;

    /**
     * Set to null in setupSmartAR and passed as the dummy view argument of nativeResume.
     */
    private SurfaceView mDummyView;
    private GLSurfaceView mGLView;
    /**
     * Starts true so no GL callback or native call runs before the core exists. It is set true
     * while camera permission is missing, stays true after permission is granted, and is finally
     * taken from nativeCreateFailed.
     */
    private boolean mSampleCoreCreateFailed = true;
    private TextureView mTextureView = null;
    private ImageView mPlayButtonView = null;

    /**
     * Dictionary of the marker currently being shown. It is set on the main thread when a movie
     * marker enters, read by the renderer and onTouch, and cleared by the renderer on the first
     * frame without a match.
     */
    Dictionary mDetectedDictionary;
    /**
     * Dictionary whose video is loaded into the player; loadVideoByDictionary compares by
     * reference and only rewinds when the same instance arrives again.
     */
    private Dictionary mLoadedDictionary;
    /**
     * Receives one value per rendered frame from the GL thread: the matched id, or an empty string
     * when nothing matched.
     */
    private Subject<String> matchedObservable = PublishSubject.create();


    /**
     * True while the play button overlay is shown; the exit and touch subscribers act on it.
     */
    private boolean mShowPlayButton = false;

    /**
     * Wall-clock time in milliseconds at which playback should begin; -1 means nothing is
     * scheduled. The per-frame update subscriber starts playback and the fade once the current
     * time passes it.
     */
    private long mVideoStartSchedule = -1;
    /**
     * Alpha multiplier taken from the dictionary's chroma key colour; every fade step is scaled by
     * it, so the texture never becomes more opaque than this.
     */
    private float mVideoAlpha = 1.0F;

    /**
     * Fired on the main thread when a recognised marker has a non-URL dictionary; the subscriber
     * loads the video and applies the trigger option.
     */
    private Subject<DetectedMarker> videoMarkerEnterFrameObservable = PublishSubject.create();
    /**
     * Fired from the GL thread once per loss of a marker, with the dictionary that was being
     * shown.
     */
    private Subject<Dictionary> videoMarkerExitFrameObservable = PublishSubject.create();
    /**
     * Fired from onTouch while a dictionary is detected; starts the scheduled playback only when
     * the play button is visible.
     */
    private Subject<Dictionary> videoTouchObservable = PublishSubject.create();
    /**
     * Fired from the GL thread every frame while a dictionary is detected; its subscriber drives
     * delayed start and fade-in.
     */
    private Subject<Dictionary> videoUpdateObservable = PublishSubject.create();

    private VideoTexturePlayer mVideoPlayer;
    /**
     * How playback starts after a marker enters. AUTOMATIC schedules it after the dictionary delay
     * and BUTTON shows the play button. INVALID, the result for any unknown dictionary.trigger
     * value, does neither.
     */
    public enum TriggerOption {
        INVALID(0), AUTOMATIC(1), BUTTON(2);

        /**
         * Linear search over the constants; any value with no matching constant returns INVALID
         * instead of throwing.
         */
        public static TriggerOption fromValue(int value) {
            for (TriggerOption option : TriggerOption.values()) {
                if (option.value == value) return option;
            }
            return INVALID;
        }

        private final int value;
        TriggerOption(int value) {
            this.value = value;
        }
    }

    /**
     * What happens when the video ends. FIRST_FRAME switches the player to loop playback, and
     * REMOVE hides the texture once the player reports finished. The other values keep it visible
     * while the marker is matched.
     */
    public enum EndFrameOption {
        INVALID(0), FIRST_FRAME(1), LAST_FRAME(2), REMOVE(3);

        /**
         * Unknown dictionary.endFrame values map to INVALID, which the renderer treats like
         * LAST_FRAME because only REMOVE hides the view.
         */
        public static EndFrameOption fromValue(int value) {
            for (EndFrameOption option : EndFrameOption.values()) {
                if (option.value == value) return option;
            }
            return INVALID;
        }

        private final int value;
        EndFrameOption(int value) {
            this.value = value;
        }
    }

    /**
     * What happens when the marker leaves the frame: REMOVE stops playback and hides the texture,
     * while KEEP and INVALID leave the video as it is.
     */
    public enum OutFrameOption {
        INVALID(0), REMOVE(1), KEEP(2);

        /**
         * Unknown dictionary.outFrame values map to INVALID, so the video is not stopped on marker
         * loss.
         */
        public static OutFrameOption fromValue(int value) {
            for (OutFrameOption option : OutFrameOption.values()) {
                if (option.value == value) return option;
            }
            return INVALID;
        }

        private final int value;
        OutFrameOption(int value) {
            this.value = value;
        }
    }

    /**
     * Defaults in force until the first dictionary is loaded; loadVideoByDictionary replaces all
     * three from the dictionary's integer settings.
     */
    private TriggerOption mTriggerOption = TriggerOption.AUTOMATIC;
    private EndFrameOption mOnEndFrameOption =  EndFrameOption.LAST_FRAME;
    private OutFrameOption mOnOutFrameOption = OutFrameOption.REMOVE;

    public ReadARActivity() {
        // Constants.ONE is 1, so the recognition mode handed to nativeCreate is 0.
        mDefaultRecogMode = Constants.ONE - 1;
    }

    /**
     * Copy an asset to internal storage unless it already exists there.
     * @param path  path of the asset
     * @param fileName  filename to save asset
     */
    private void copyFileToContentDir(String path, String fileName) {
        // Target path in the cache directory; the copy is skipped whenever a file already exists
        // there, so each name is written at most once.
        String outPath = getSavePath(fileName);
        InputStream in = null;
        OutputStream out = null;
        AssetManager aManager = getAssets();
        try {
            File file = new File(outPath);
            if (!file.exists()) {
                in = aManager.open(path, AssetManager.ACCESS_BUFFER);
                out = new FileOutputStream(outPath);
                // The buffer is sized from available(); the loop keeps reading and writing until
                // read returns -1.
                byte[] buf = new byte[in.available()];

                int i = 0;
                while ((i = in.read(buf)) != -1) {
                    out.write(buf, 0, i);
                }
                in.close();
                out.flush();
                out.close();
            }
        } catch (IOException e) {
        }
    }

    /**
     * Get save path.
     * @param fileName  send a filename to save
     * @return Return path where a file is saved.
     */
    private static String getSavePath(String fileName) {
        // Plain string concatenation, so StoragePaths.cacheDirPath must end with its own separator
        // for the result to name a file inside that directory.
        return StoragePaths.cacheDirPath + fileName;
    }

    /**
     * JNI function. C++ part: Native smart core instance constructor.
     * @param context  Task context.
     * @param operatingMode  Recognition mode.
     * @param useVrmDisplay  Is VRM display enabled (0=no, 1=yes).
     * @param dictionaries  Paths of the dictionary files (.dic)
     * @param dicTags  file names corresponding to each dictionary file
     * @return pointer to the created native core instance
     */
    private native long nativeCreate(Context context, int operatingMode, int useVrmDisplay, String[] dictionaries, String[] dicTags);

    /**
     * JNI function. C++ part: Returns whether creating the native core instance failed.
     * @param smartcore  Pointer to native core instance.
     */
    private native boolean nativeCreateFailed(long smartcore);

    /**
     * JNI function. C++ part: End of recognition.
     * @param smartcore  Pointer to native core instance.
     */
    private native void nativeDestroy(long smartcore);

    /**
     * JNI function. C++ part: Prepare recognition result.
     * @param smartcore  Pointer to native core instance.
     * @return recognition result
     *                {string: id of recognition target. Null or empty if unrecognized.}
     */
    private native String nativeDrawFrame(long smartcore);

    /**
     * JNI function. C++ part: Destroy EGL surface.
     * @param smartcore  Pointer to native core instance.
     */
    private native void nativeDestroySurface(long smartcore);

    /**
     * JNI function. C++ part: Pause recognition process.
     * @param smartcore  Pointer to native core instance.
     */
    private native void nativePause(long smartcore);

    /**
     * JNI function. C++ part: Resume recognition process.
     * @param smartcore  Pointer to native core instance.
     * @param dummyView  Dummy surface view. Null is passed here.
     */
    private native void nativeResume(long smartcore, SurfaceView dummyView);

    /**
     * JNI function. C++ part:
     * @param smartcore  Pointer to native core instance.
     * @param width  Screen width.
     * @param height  Screen height.
     */
    private native void nativeSurfaceChanged(long smartcore, int width, int height);

    /**
     * JNI function. C++ part:
     * @param smartcore  Pointer to native core instance.
     */
    private native void nativeSurfaceCreated(long smartcore);

    /**
     * JNI function. C++ part: Returns whether API (CAI startup) was successful.
     *
     * @param smartcore  Pointer to native core instance.
     * @return {C++ Status}: (0 = successful, otherwise = failure).
     */
    private native int nativeSmartInitResultCode(long smartcore);

    /**
     * JNI function. C++ part: Initializes the camera settings.
     *
     * @param smartcore  Pointer to native core instance.
     */
    private native void nativeInitializeCameraSettings(long smartcore,
                                                                    int kmode, int cameraDeviceId,
                                                                    int focusmode, int focusmetering, int antibanding_mode, int exposuremode,
                                                                    int afropmode, int afroprate, int captureRate);

    /**
     * JNI function. Native: Gets the extents for displaying the video.
     *
     * @param smartcore  Pointer to native core instance.
     * @return 4 2D points representing the video display extents.
     */
    private native float[] nativeGetVideoVertices(long smartcore);

    /**
     * JNI function. Native: Gets the extents for displaying the play button.
     *
     * @param smartcore  Pointer to native core instance.
     * @return 4 2D points representing the start/pause button display extents.
     */
    private native float[] nativeGetButtonVertices(long smartcore);

    /**
     * JNI function. Native: Sets the native video display translation.
     *
     * @param smartcore  Pointer to native core instance.
     */
    private native void nativeSetVideoTranslation(long smartcore, float x, float y, float z);

    /**
     * JNI function. Native: Sets the native video display rotation.
     *
     * @param smartcore  Pointer to native core instance.
     */
    private native void nativeSetVideoRotation(long smartcore, float x, float y, float z);

    /**
     * JNI function. Native: Sets the native video display scale.
     *
     * @param smartcore  Pointer to native core instance.
     */
    private native void nativeSetVideoScale(long smartcore, float scale);


    /**
     * JNI function. Native: Sets the native play button display scale.
     *
     * @param smartcore  Pointer to native core instance.
     */
    private native void nativeSetButtonScale(long smartcore, float scale);

    /**
     * JNI function. Native: Sets the native video display dimension.
     *
     * @param smartcore  Pointer to native core instance.
     * @param width  Video display width
     * @param height  Video display height
     */
    private native void nativeSetVideoDimension(long smartcore, int width, int height);

    /**
     * JNI function. Native: Sets the native play button dimension.
     *
     * @param smartcore  Pointer to native core instance.
     * @param width  Button display width
     * @param height  Button display height
     */
    private native void nativeSetButtonDimension(long smartcore, int width, int height);

    /**
     * Sets up the GL view and the native core with the given dictionary files.
     */
    private void setupSmartAR(String[] paths, String[] names) {
        // The GL view is created here, not in onCreate, because the core it renders needs the
        // downloaded dictionary paths; it fills the same holder as the texture and button views.
        mGLView = new GLSurfaceView(this);
        mGLView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        mGLView.setKeepScreenOn(true);
        binding.glViewHolder.addView(mGLView);

        // The renderer needs an OpenGL ES 2.0 context.
        mGLView.setEGLContextClientVersion(2);
        mGLView.setEGLConfigChooser(5, 6, 5, 0, 0, 0);
        // This later call replaces the RGB565 chooser set just above, so the chooser in effect is
        // the one that also requests a depth buffer.
        mGLView.setEGLConfigChooser(true);
        // Places the GL surface as a media overlay, which positions it above a plain SurfaceView
        // in the same window but still behind the window's own views.
        mGLView.setZOrderMediaOverlay(true);
        // A custom factory lets destroySurface stop the video and tell the native core before the
        // EGL surface goes away; the surface is destroyed only after nativeDestroySurface returns.
        mGLView.setEGLWindowSurfaceFactory(new GLSurfaceView.EGLWindowSurfaceFactory() {
            @Override
            public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config, Object nativeWindow) {
                // A null attribute list creates the window surface with default attributes.
                return egl.eglCreateWindowSurface(display, config, nativeWindow, null);
            }

            @Override
            public void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface) {
                if (!mSampleCoreCreateFailed) {
                    stopVideoImmediately();
                    nativeDestroySurface(mSampleCore);
                    egl.eglDestroySurface(display, surface);
                }
            }
        });
        // Touches anywhere on the GL view reach onTouch, which turns them into play-button presses
        // while a dictionary is detected.
        mGLView.setOnTouchListener(this);

        // All callbacks run on the GL thread and check mSampleCoreCreateFailed first, because they
        // can fire before the core exists or after creation failed.
        mGLView.setRenderer(new GLSurfaceView.Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                if (!mSampleCoreCreateFailed) {
                    nativeSurfaceCreated(mSampleCore);
                }
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
                if (!mSampleCoreCreateFailed) {
                    // The surface size is enlarged by a fixed dp margin before it reaches the
                    // core. In portrait the height grows by 48dp, for example 1920 plus 48 × 3.0
                    // density, which gives 2064. In landscape the width grows by 42dp.
                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    int compHeight = height;
                    int compWidth = width;
                    switch (getResources().getConfiguration().orientation) {
                        case Configuration.ORIENTATION_PORTRAIT: // 縦
                            int CAPTURE_AREA_HEIGHT = 48; // 48dp
                            compHeight += (int)(CAPTURE_AREA_HEIGHT * dm.density); // 注目エリアサイズの調整。
                            break;
                        case Configuration.ORIENTATION_LANDSCAPE: // 横
                            int CAPTURE_AREA_WIDTH = 42; // 42dp
                            compWidth += (int)(CAPTURE_AREA_WIDTH * dm.density);
                            break;
                        default:
                            break;
                    }
                    // The enlarged size goes to the core and is also kept in the player's
                    // pendingWidth and pendingHeight, which the per-frame vertex mapping below
                    // uses.
                    nativeSurfaceChanged(mSampleCore, compWidth, compHeight);

                    mVideoPlayer.pendingWidth = compWidth;
                    mVideoPlayer.pendingHeight = compHeight;
                }
            }

            @Override
            public void onDrawFrame(GL10 gl) {
                if (!mSampleCoreCreateFailed) {
                    // Drives the schedule and fade logic in subscribe(); a subject delivers
                    // synchronously, so that subscriber runs here on the GL thread every frame.
                    if (mDetectedDictionary != null) {
                        videoUpdateObservable.onNext(mDetectedDictionary);
                    }

                    // Once the player is prepared, the core gets the real video size so the quad
                    // follows the video's aspect; before that it keeps the 1920x1080 set in
                    // setupSmartAR.
                    boolean videoPrepared = mVideoPlayer.state == VideoTexturePlayer.PlayerState.PREPARED;
                    if (mSampleCore != 0 && videoPrepared) {
                        nativeSetVideoDimension(mSampleCore, mVideoPlayer.videoWidth, mVideoPlayer.videoHeight);
                    }
                    // Renders the camera frame and returns the id of the recognised target; null
                    // and an empty string both mean no match.
                    String matchedResult = nativeDrawFrame(mSampleCore);
                    boolean markerMatched = matchedResult != null && matchedResult.length() > 0;

                    // draw the video
                    {
                        // Four corners as eight floats, x and y alternating, in normalised device
                        // coordinates from -1 to 1.
                        float[] videoVertices = nativeGetVideoVertices(mSampleCore);

                        // Converts to pixels. Even indices give x = x × W/2 + W/2, so -1 becomes 0
                        // and 1 becomes W. Odd indices flip y and subtract the height enlargement.
                        // With W = 1080, H = 2064 and surfaceHeight 1920, y = 1 maps to 0 - 144 =
                        // -144.
                        for (int i = 0; i < 8; ++i)
                        {
                            if (i % 2 == 0)
                                videoVertices[i] = videoVertices[i] * mVideoPlayer.pendingWidth / 2.0F + mVideoPlayer.pendingWidth / 2.0F;
                            else
                                videoVertices[i] = (-videoVertices[i] * mVideoPlayer.pendingHeight / 2.0F) + mVideoPlayer.pendingHeight / 2.0F - Math.abs(mVideoPlayer.pendingHeight - mVideoPlayer.surfaceHeight);
                        }

                        // The transform is rebuilt each frame. After reset and the corner
                        // homography, the preScale runs first on points, so surface pixels are
                        // divided by the surface size before the homography maps them.
                        Matrix matrix = mVideoPlayer.computeHomography(videoVertices);

                        mVideoPlayer.transform.reset();
                        mVideoPlayer.transform.preConcat(matrix);
                        mVideoPlayer.transform.preScale(1.0F / mVideoPlayer.surfaceWidth, 1.0F / mVideoPlayer.surfaceHeight);

                        // View matrices must be applied on the UI thread, so the player's updater
                        // runnable is posted with the transform just computed.
                        mVideoPlayer.activity.runOnUiThread(mVideoPlayer.transformUpdater);
                    }

                    // draw the start/pause button
                    {
                        // Same corner conversion as for the video, using the button quad from the
                        // core.
                        float[] buttonVertices = nativeGetButtonVertices(mSampleCore);

                        for (int i = 0; i < 8; ++i)
                        {
                            if (i % 2 == 0)
                                buttonVertices[i] = (buttonVertices[i] * mVideoPlayer.pendingWidth / 2.0F) + mVideoPlayer.pendingWidth / 2;
                            else
                                buttonVertices[i] = (-buttonVertices[i] * mVideoPlayer.pendingHeight / 2.0F) + mVideoPlayer.pendingHeight / 2 - Math.abs(mVideoPlayer.pendingHeight - mVideoPlayer.surfaceHeight);
                        }

                        Matrix matrix = mVideoPlayer.computeHomography(buttonVertices);

                        mVideoPlayer.imageMatrix.reset();
                        mVideoPlayer.imageMatrix.preConcat(matrix);
                        mVideoPlayer.imageMatrix.preScale(1.0F / mVideoPlayer.surfaceWidth, 1.0F / mVideoPlayer.surfaceHeight);

                        // The button bitmap size kept in viewSize (set in onCreate) is fitted and
                        // centred into the image view's current size, and this fit is applied
                        // before the homography.
                        mVideoPlayer.videoSize.set(mVideoPlayer.imageView.getWidth(), mVideoPlayer.imageView.getHeight());
                        RectF viewRect = new RectF(0, 0, mVideoPlayer.viewSize.x, mVideoPlayer.viewSize.y);
                        RectF videoRect = new RectF(0, 0, mVideoPlayer.videoSize.x, mVideoPlayer.videoSize.y);

                        mVideoPlayer.pendingMatrix.setRectToRect(viewRect, videoRect, Matrix.ScaleToFit.CENTER);

                        mVideoPlayer.imageMatrix.preConcat(mVideoPlayer.pendingMatrix);
                        // Stretches x by the surface aspect ratio. The pivot x works out to
                        // viewSize.x / 2, since surfaceWidth cancels, and the pivot y is half the
                        // surface height.
                        mVideoPlayer.imageMatrix.preScale((float) mVideoPlayer.surfaceWidth / mVideoPlayer.surfaceHeight, 1,
                                (mVideoPlayer.surfaceWidth * ((float) mVideoPlayer.viewSize.x / mVideoPlayer.surfaceWidth)) / 2.0F,
                                mVideoPlayer.surfaceHeight / 2.0F);

                        mVideoPlayer.activity.runOnUiThread(mVideoPlayer.imageUpdater);
                    }

                    {
                        // Visible only while a marker is matched, unless the video has finished
                        // and the end option is REMOVE. For example, a matched marker with a
                        // finished video and REMOVE gives INVISIBLE.
                        int nextVisibility = markerMatched && (!mVideoPlayer.finished || mOnEndFrameOption != EndFrameOption.REMOVE) ? View.VISIBLE : View.INVISIBLE;

                        // Posts to the UI thread only when the visibility actually changes, so
                        // steady frames cost no UI work.
                        if (mVideoPlayer.textureView.getVisibility() != nextVisibility) {
                            mVideoPlayer.controlUpdater.view = mVideoPlayer.textureView;
                            mVideoPlayer.controlUpdater.visibility = nextVisibility;
                            mVideoPlayer.activity.runOnUiThread(mVideoPlayer.controlUpdater);
                        }
                    }

                    // Created once on the first frame and reused by every later frame.
                    if (mVideoPlayer.invalidator == null)
                    {
                        mVideoPlayer.invalidator = new VideoTexturePlayer.Invalidator(mVideoPlayer);
                    }

                    boolean isPlaying = mVideoPlayer.player.isPlaying();
                    boolean isDirty = mVideoPlayer.textureView.isDirty();

                    // Posted only when the player is neither playing nor holding an undrawn
                    // texture view.
                    if (!isPlaying && !isDirty) {
                        mVideoPlayer.activity.runOnUiThread(mVideoPlayer.invalidator);
                    }

                    // Sending an empty string on a lost match lets distinctUntilChanged in
                    // subscribe() pass the same marker again when it returns.
                    matchedObservable.onNext(markerMatched ? matchedResult : "");

                    // Nulling the dictionary right after firing makes the exit event fire once per
                    // loss rather than every unmatched frame.
                    if (!markerMatched && mDetectedDictionary != null) {
                        videoMarkerExitFrameObservable.onNext(mDetectedDictionary);
                        mDetectedDictionary = null;
                    }

                    // Posted to the UI thread on every rendered frame while the core is running.
                    runOnUiThread(new ReadARInstructionFadeRunnable(ReadARActivity.this));
                }
            }
        });
        mDummyView = null;

        // Mode 0 and 0 for the VRM display flag; paths and names are parallel arrays, with entry i
        // of each describing the same dictionary file.
        mSampleCore = nativeCreate(getApplicationContext(), mDefaultRecogMode, 0, paths, names);
        // From here on this flag gates every native call, including the renderer callbacks and the
        // lifecycle methods.
        mSampleCoreCreateFailed = nativeCreateFailed(mSampleCore);

        if (!mSampleCoreCreateFailed) {
            // Neutral pose, unit scale and a 1920x1080 video size, plus a 0.8 scale 512x512
            // button. loadVideoByDictionary, the renderer and setShowPlayButton overwrite these
            // later.
            nativeSetVideoTranslation(mSampleCore, 0, 0, 0);
            nativeSetVideoRotation(mSampleCore, 0, 0, 0);
            nativeSetVideoScale(mSampleCore, 1.0F);
            nativeSetVideoDimension(mSampleCore, 1920, 1080);

            nativeSetButtonScale(mSampleCore, 0.8F);
            nativeSetButtonDimension(mSampleCore, 512, 512);
        }

        // The native result code is mapped to a SmartInitResult; a code that matches no constant
        // yields null, and then no dialog is shown.
        if (mSampleCoreCreateFailed) {
            // 初期化に失敗した場合.
            SmartInitResult rc = SmartInitResult.fromCode(nativeSmartInitResultCode(mSampleCore));
            if (rc != null) {
                switch (rc) {
                    case ERROR_EXPIRED_LICENSE:
                        // ライセンスキーの有効期限切れ
                        showErrorDialog(SMART_EXPIRED_LICENSE_DIALOG);
                        break;
                    default:
                        showErrorDialog(SMART_INIT_ERROR_DIALOG);
                        break;
                }
            }

        } else {
            // 初期化に成功した場合.
            nativeInitializeCameraSettings(mSampleCore, -1, -1, -1, -1, -1, -1,
                    -1, -1, -1);
        }
    }

    /**
     * Downloads the dictionary files and sets up SmartAR with them.
     */
    private void loadDictionaryList() {
        // Item loading runs on a new thread and results return on the main thread; a result whose
        // status is not Success ends the flow with nothing set up.
        subscriptions.add(viewModel.loadItems().subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(productList -> {
            if (productList.status == CardDefinitions.ResultCode.Success) {
                // One download per dictionary URL, built in product order.
                List<io.reactivex.Single<ShopInput>> downloads = new ArrayList<>();
                List<Dictionary> products = productList.products;
                for (Dictionary dictionary : products) {
                    downloads.add(viewModel.resourceManager.loadResource(dictionary.url,  false));
                }

                // One-element arrays let the lambdas below update the flag and index, since
                // captured locals must be effectively final.
                boolean[] allSuccess = {true};
                String[] outPaths = new String[products.size()];
                String[] outDicTags = new String[products.size()];
                int[] count = {0};
                // concat subscribes to the downloads one after another, so each completed file is
                // written at the next index in the same order as the products.
                io.reactivex.Single.concat(downloads).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress -> {
                    // progress.code holds the downloaded file's path. After the first failed
                    // download, later successes are no longer recorded.
                    if (allSuccess[0] && progress.status == CardDefinitions.ResultCode.Success) {
                        File file = new File(progress.code);

                        String location = file.getAbsolutePath();
                        String name = file.getName();

                        outPaths[count[0]] = location;
                        outDicTags[count[0]] = name;
                        count[0]++;
                    } else {
                        allSuccess[0] = false;
                    }
                }, e -> showErrorDialog(SMART_INIT_ERROR_DIALOG), () -> {
                    if (allSuccess[0]) {
                        setupSmartAR(outPaths, outDicTags);

                        if (!mSampleCoreCreateFailed) {
                            // The core and GL view must be resumed here, since onResume for this
                            // launch has already run before the downloads finished.
                            nativeResume(mSampleCore, mDummyView);
                            mGLView.onResume();
                        }
                    } else {
                        showErrorDialog(SMART_INIT_ERROR_DIALOG);
                    }
                });
            }
        }));
    }

    /**
     * Requests camera permissions from user
     */
    private void requestCameraPermission() {
        // Without permission, the native flag stays true until setupSmartAR creates the core, so
        // no native call is made meanwhile.
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            mSampleCoreCreateFailed = true;

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    PERMISSIONS_REQUEST_CAMERA);
        } else {
            // Permission already held, so loading can start at once; otherwise
            // onRequestPermissionsResult starts it.
            loadDictionaryList();
        }
    }

    /**
     * It is displayed when an exception occurs at API level.
     */
    private void showErrorDialog(int dialogId) {
        // Delegates to the no-argument dialog of the base class.
        showErrorDialog();
    }

    /**
     * IMMEDIATELY stop the video playback.
     */
    private void stopVideoImmediately() {
        if (mVideoPlayer == null) return;

        // Only a playing player is stopped. The state returns to NOT_PREPARED because a stopped
        // MediaPlayer must be prepared again before start, which playVideoImmediately then does.
        if (mVideoPlayer.player.isPlaying()) {
            if (mVideoPlayer.state == VideoTexturePlayer.PlayerState.PREPARED && mVideoPlayer.player.isPlaying()) {
                mVideoPlayer.player.stop();
                mVideoPlayer.state = VideoTexturePlayer.PlayerState.NOT_PREPARED;
                mVideoPlayer.finished = false;
                mVideoPlayer.autoStart = false;
            }

            new StringBuilder().append("Video playback stopped: ").append(System.currentTimeMillis());
        }

        // The schedule is cleared even when nothing was playing, so a pending delayed start is
        // cancelled too.
        mVideoStartSchedule = -1;
    }

    /**
     * Plays the video immediately.
     */
    private void playVideoImmediately() {
        if (mVideoPlayer == null) return;

        // Marks that playback is wanted before the state checks below.
        mVideoPlayer.autoStart = true;
        // A prepared player starts now, and its video size is stored for the renderer's
        // nativeSetVideoDimension call. An unprepared one begins async preparation. A player
        // already PREPARING is left alone.
        if (mVideoPlayer.state == VideoTexturePlayer.PlayerState.PREPARED) {
            mVideoPlayer.player.start();

            mVideoPlayer.videoWidth = mVideoPlayer.player.getVideoWidth();
            mVideoPlayer.videoHeight = mVideoPlayer.player.getVideoHeight();
            mVideoPlayer.finished = false;

            new StringBuilder().append("Width: ").append(mVideoPlayer.videoWidth)
                    .append(" Height: ").append(mVideoPlayer.videoHeight);

        } else if (mVideoPlayer.state == VideoTexturePlayer.PlayerState.NOT_PREPARED) {
            mVideoPlayer.player.prepareAsync();
            mVideoPlayer.state = VideoTexturePlayer.PlayerState.PREPARING;
        }

        new StringBuilder().append("Video playback started: ").append(System.currentTimeMillis());
    }

    /**
     * Schedules the video for playback in t seconds.
     * @param t Time (in seconds) to delay playback. Can be 0.
     */
    private void schedulePlayVideo(long t) {
        // Converts seconds to an absolute time; for example, t = 2 at now = 1,000,000 ms gives
        // 1,002,000. The per-frame update subscriber starts playback once the clock passes it.
        mVideoStartSchedule = System.currentTimeMillis() + t * 1000;
        new StringBuilder().append("Video playback scheduled: ").append(mVideoStartSchedule);
    }

    /**
     * Shows or hides the play button.
     */
    private void setShowPlayButton(boolean show) {
        // Sizes the native button quad to the bitmap size recorded in onCreate; this needs a
        // created core and an initialised player.
        mShowPlayButton = show;
        nativeSetButtonDimension(mSampleCore, mVideoPlayer.viewSize.x, mVideoPlayer.viewSize.y);

        int visibility = show ? View.VISIBLE : View.INVISIBLE;

        // Posts the visibility change to the UI thread only when it differs from the current one.
        if (mVideoPlayer.imageView.getVisibility() != visibility) {
            mVideoPlayer.overlayUpdater.view = mVideoPlayer.imageView;
            mVideoPlayer.overlayUpdater.visibility = visibility;
            mVideoPlayer.activity.runOnUiThread(mVideoPlayer.overlayUpdater);
        }
    }

    /**
     * Loads the video of the given dictionary and applies its display settings.
     * If it is already loaded, the video is rewound.
     * @param dictionary Dictionary object
     */
    private void loadVideoByDictionary(Dictionary dictionary){
        // With a fade-in time above 0 the texture starts fully transparent so the update
        // subscriber can fade it up; otherwise it is opaque at once.
        runOnUiThread(() -> mTextureView.setAlpha(dictionary.fateIn > 0.0 ? 0.0F : 1.0F));

        if (mLoadedDictionary != dictionary) {
            new StringBuilder().append("Loading video of dictionary: ").append(dictionary.id);

            // Trigger, end and out options come from the dictionary's integers; values outside
            // their enums become INVALID.
            mTriggerOption = TriggerOption.fromValue(dictionary.trigger);
            mOnEndFrameOption = EndFrameOption.fromValue(dictionary.endFrame);
            mOnOutFrameOption = OutFrameOption.fromValue(dictionary.outFrame);

            // Loop playback is enabled only when the end option is FIRST_FRAME.
            mVideoPlayer.loopPlayback = mOnEndFrameOption == EndFrameOption.FIRST_FRAME;

            VideoTexturePlayer player = mVideoPlayer;

            String movieFileName = dictionary.movieFileName;
            String path = getSavePath(movieFileName);

            // The player is reset and given the file path. Preparation starts only when a surface
            // already exists; otherwise it stays NOT_PREPARED and playVideoImmediately prepares it
            // later.
            try {
                player.state = VideoTexturePlayer.PlayerState.NOT_PREPARED;
                player.finished = false;
                player.videoPath = path;
                player.player.reset();
                player.player.setDataSource(path);
                if (player.surface != null) {
                    player.player.setSurface(player.surface);
                    player.player.prepareAsync();
                    player.state = VideoTexturePlayer.PlayerState.PREPARING;
                }
            } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
                e.getMessage();
            }
            // Looping, mute and volume are applied after the data source is set; muting uses
            // volume 0 on both channels.
            player.player.setLooping(dictionary.loop);
            player.muted = !dictionary.sound;
            float volume = player.muted ? 0.0F : 1.0F;
            player.player.setVolume(volume, volume);

            // Dictionary positions and size are percentages. An xPosition of 50 becomes 0.5 and a
            // size of 120 becomes a scale of 1.2. Rotations are passed unchanged.
            nativeSetVideoTranslation(mSampleCore, dictionary.xPosition / 100.0F, dictionary.yPosition / 100.0F, dictionary.zPosition / 100.0F);
            nativeSetVideoRotation(mSampleCore, dictionary.xRotate, dictionary.yRotate, dictionary.zRotate);
            nativeSetVideoScale(mSampleCore, dictionary.size / 100.0F);

            // The colour is parsed as hex and its lowest byte read as alpha. For the string
            // "FF000080" that byte is 0x80 = 128, giving 128 / 256 = 0.5. An empty string leaves
            // full alpha, 1.0.
            if (dictionary.chromaKeyColor.length() > 0) {
                long value = Long.parseLong(dictionary.chromaKeyColor, 16);

                // the lowest byte holds the alpha
                int a = (int) value >> 0x00 & 0xFF;

                mVideoAlpha = a / 256.0F;
            } else mVideoAlpha = 1.0F;

            // Remembered so that seeing the same dictionary instance again only rewinds.
            mLoadedDictionary = dictionary;
        } else {
            // Same dictionary instance: the options, pose and alpha from the earlier load stay in
            // effect.
            mVideoPlayer.rewind();
        }
    }

    /**
     * Subscribes to all the observables.
     */
    private void subscribe() {
        // distinctUntilChanged lets a marker held in view through many frames emit once. The
        // filter drops empty strings and any name not ending in ".dic", and the next step strips
        // the suffix, so "abc.dic" becomes "abc".
        subscriptions.add(matchedObservable
        .distinctUntilChanged()
        .filter(markerName -> markerName.endsWith(".dic"))
        .map(filename -> filename.substring(0, filename.lastIndexOf(".dic")))
        .observeOn(Schedulers.newThread())
        .map(markerName -> {
            // loadItems is awaited with blockingGet, which is why this map runs on the new thread
            // from observeOn.
            io.reactivex.Flowable<Dictionary> fetched = io.reactivex.Flowable.fromIterable(viewModel.loadItems().blockingGet().products);
            // Picks the first product, in list order, whose URL contains the marker name, or null
            // when none does.
            Dictionary dictionary = fetched.filter(item -> item.url.contains(markerName)).blockingFirst(null);

            return new DetectedMarker(markerName, dictionary);
        })
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(marker -> {
            new StringBuilder().append("Marker detected: ").append(marker.name);
            // A movie marker with a dictionary becomes the detected dictionary and raises the
            // enter event. Anything else, including unknown content types that MarkerType maps to
            // URL and markers with no dictionary, opens a web page only inside the time window.
            if (marker.dictionary != null && MarkerType.fromValue(marker.dictionary.contentsType) != MarkerType.URL) {
                mDetectedDictionary = marker.dictionary;
                videoMarkerEnterFrameObservable.onNext(marker);
            } else {
                if (marker.inWindow) {
                    subscriptions.add(viewModel.profileUseCase.profileRepository.getShop().subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(result -> result.status == CardDefinitions.ResultCode.Success)
                        .subscribe(result -> {
                            // The page URL is filled from the marker name and the shop result's
                            // message; only a Success shop result opens the browser.
                            String url = String.format(ResourceStrings.contentUrlFormat, marker.name, result.message);
                            Intent webIntent = new Intent(Intent.ACTION_VIEW);
                            webIntent.setData(Uri.parse(url));

                            this.startActivity(webIntent);
                        }));
                }
            }
        }));

        // A CLOSE navigation event finishes this activity.
        subscriptions.add(commonNaviViewModel.events
            .observe(Navigation.class)
            .subscribe(navigation -> {
                if (navigation.action.code == Navigation.NavAction.CLOSE.code) {
                    ReadARActivity.this.finish();
                }
            }));

        // Runs on the main thread, where the enter event is fired. Outside the date window the
        // texture is hidden, and while the player is PREPARING a new entry is ignored.
        subscriptions.add(videoMarkerEnterFrameObservable.subscribe(marker -> {
            if (!marker.inWindow) {
                runOnUiThread(() -> mTextureView.setAlpha(0));
            } else {
                boolean isPreparing = mVideoPlayer.state == VideoTexturePlayer.PlayerState.PREPARING;
                if (!isPreparing) {
                    loadVideoByDictionary(marker.dictionary);

                    // AUTOMATIC schedules playback after the whole seconds of the delay, since the
                    // cast cuts 1.5 to 1. BUTTON shows the button, and INVALID does nothing.
                    switch (mTriggerOption) {
                        case AUTOMATIC:
                            schedulePlayVideo((long)marker.dictionary.delay);
                            break;
                        case BUTTON:
                            setShowPlayButton(true);
                            break;
                    }
                }
            }
        }, throwable -> {
            throwable.getMessage();
            throwable.printStackTrace();
        }));

        // Runs on the GL thread, where the renderer raises the exit event; the alpha change is
        // posted to the UI thread.
        subscriptions.add(videoMarkerExitFrameObservable.subscribe(dictionary -> {
            if (mOnOutFrameOption == OutFrameOption.REMOVE) {
                stopVideoImmediately();
                runOnUiThread(() -> mTextureView.setAlpha(0));
            }

            if (mShowPlayButton) {
                setShowPlayButton(false);
            }
        }));

        subscriptions.add(videoUpdateObservable.subscribe(dictionary -> {
            // After the scheduled time, playback is started if needed and alpha grows as delta /
            // fade time times mVideoAlpha. With a fade-in of 2 s and delta 500 ms that is 0.25 ×
            // mVideoAlpha. A fade-in of 0 skips straight to full alpha.
            if (mVideoStartSchedule >= 0) {
                long now = System.currentTimeMillis();
                if (mVideoStartSchedule < now) {
                    if (!mVideoPlayer.player.isPlaying()) {
                        playVideoImmediately();
                    }

                    float delta = now - mVideoStartSchedule;
                    float fadeInMillis = (float) dictionary.fateIn * 1000.0F;
                    if (delta < fadeInMillis) {
                        float alpha = Math.min(1.0F, Math.max(0.0F, delta / fadeInMillis));
                        mTextureView.setAlpha(alpha * mVideoAlpha);
                    } else {
                        mTextureView.setAlpha(1.0F * mVideoAlpha);
                        // Clearing the schedule ends the fade, so later frames skip this work.
                        mVideoStartSchedule = -1;
                    }
                }
            }
        }, throwable -> {}));

        // A touch acts only while the button is visible: it schedules playback after the
        // dictionary delay and hides the button.
        subscriptions.add(videoTouchObservable.subscribe(dictionary -> {
            if (mShowPlayButton) {
                schedulePlayVideo((long)dictionary.delay);
                setShowPlayButton(false);
            }
        }));
    }

    @Override
    protected void onAsItIs() {
        super.onAsItIs();
        isOnPause = false;
        if (!mSampleCoreCreateFailed) {
            nativeResume(mSampleCore, mDummyView);
            mGLView.onResume();
        }
    }

    @Override
    protected void onCheckOut() {
        super.onCheckOut();
        isOnPause = false;

        // Starts TopActivity with the extra "check_out_key" set to true; CLEAR_TOP finishes any
        // activities above an existing TopActivity in the task.
        Intent intent = new Intent(this, TopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("check_out_key", true);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_ar);
        // Injection must come before the viewModel and commonNaviViewModel fields are used just
        // below.
        GoodsApplication.getInstance().component.inject(this);
        subscriptions.add(viewModel);

        isOnPause = false;
        binding.setViewModel(commonNaviViewModel);
        commonNaviViewModel.refresh();
        commonNaviViewModel.setTitle(getActivityLabel());
        binding.smartArState = viewModel;

        // Runs before the player exists, but its follow-up work is delivered through the main
        // thread after onCreate returns, so mVideoPlayer is ready by the time the core and
        // renderer use it.
        requestCameraPermission();

        mTextureView = new TextureView(this);
        binding.glViewHolder.addView(mTextureView);
        // Z values stack the video texture above the GL surface's holder content and the play
        // button above the video.
        mTextureView.setZ(1.0F);

        mPlayButtonView = new ImageView(this);
        binding.glViewHolder.addView(mPlayButtonView);
        mPlayButtonView.setZ(2.0F);
        // MATRIX scale type makes the image view draw with the image matrix the renderer computes
        // each frame.
        mPlayButtonView.setScaleType(ImageView.ScaleType.MATRIX);
        mPlayButtonView.setVisibility(View.INVISIBLE);

        mVideoPlayer = new VideoTexturePlayer();
        mVideoPlayer.init(this, mTextureView, mPlayButtonView);

        // load the play button image and remember its size
        AssetManager assets = mVideoPlayer.activity.getResources().getAssets();
        // The bitmap's pixel size is kept in viewSize and later sizes the native button quad and
        // the centre fit; if loading fails, viewSize keeps the value it had.
        try (InputStream stream = assets.open("ar/ar_play_button.png")) {
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            mVideoPlayer.imageView.setImageBitmap(bitmap);
            mVideoPlayer.viewSize.set(bitmap.getWidth(), bitmap.getHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }

        mInstructionView = binding.instructionLabel.findViewById(R.id.activity_smart_ar_label_instruction);

        // Subscribers are wired before any frame can be drawn, because frames start only after the
        // dictionaries load.
        subscribe();
    }

    @Override
    protected void onDestroy() {
        // The native core is destroyed only if it was created, and the handle is zeroed; the media
        // player and its surface are then released and view references dropped before the base
        // class runs.
        if (!mSampleCoreCreateFailed) {
            nativeDestroy(mSampleCore);
            mSampleCore = 0;
        }
        if (mVideoPlayer.player != null) {
            mVideoPlayer.player.stop();
            mVideoPlayer.player.release();
            mVideoPlayer.player = null;
        }
        if (mVideoPlayer.surface != null) {
            mVideoPlayer.surface.release();
            mVideoPlayer.surface = null;
        }
        if (mVideoPlayer.textureView != null) {
            mVideoPlayer.textureView = null;
        }
        if (mVideoPlayer.activity != null) {
            mVideoPlayer.activity = null;
        }
        if (mVideoPlayer.imageView != null) {
            mVideoPlayer.imageView = null;
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The GL view is paused before the native core so no frame renders against a paused core.
        if (!mSampleCoreCreateFailed) {
            mGLView.onPause();
            nativePause(mSampleCore);
            isOnPause = true;
        }

        super.onPause();

        // When a core exists, pausing also finishes the activity, so leaving this screen closes it
        // and the next visit builds a new core.
        if (!mSampleCoreCreateFailed) {
            this.finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // A denied or cancelled request shows the camera dialog; the core is never created and
        // mSampleCoreCreateFailed stays true.
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CAMERA: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadDictionaryList();
                } else {
                    showErrorDialog(CAMERA_FAILED_DIALOG);
                }
                return;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only a created core that onPause paused; the flag is cleared first so a second
        // onResume does nothing.
        if (isOnPause && !mSampleCoreCreateFailed) {
            isOnPause = false;
            nativeResume(mSampleCore, mDummyView);
            mGLView.onResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches are consumed only while a dictionary is detected; otherwise they pass on to
        // other handlers.
        boolean consumed = mDetectedDictionary != null;
        if (consumed) {
            videoTouchObservable.onNext(mDetectedDictionary);
        }

        return consumed;
    }

    /**
     * ONE is the base from which mDefaultRecogMode is derived, as ONE - 1 = 0.
     */
    public static final class Constants {
        /* Enum */
        public static final int ONE      = 1,
                                TWO      = 2;
        private static final int [] ALL = { ONE, TWO };
    }

    public enum MarkerType {
        URL(0), MOVIE(1);

        /**
         * Any code with no matching constant is treated as URL, so unknown content types open a
         * web page instead of playing video.
         */
        public static MarkerType fromValue(int code) {
            for (MarkerType markerType : MarkerType.values()) {
                if (markerType.code == code) return markerType;
            }
            return URL;
        }

        private final int code;
        MarkerType(int code) {
            this.code = code;
        }
    }

    /**
     * Result codes from nativeSmartInitResultCode. OK is 0; fromCode returns null for any code not
     * listed here, and setupSmartAR gives ERROR_EXPIRED_LICENSE its own dialog id.
     */
    public enum SmartInitResult {
        OK(0),
        ERROR_UNINITIALIZED(-2138308608),
        ERROR_ALREADY_INITIALIZED(-2138308607),
        ERROR_OUT_OF_MEMORY(-2138308606),
        ERROR_NOT_STOPPED(-2138308605),
        ERROR_NOT_EMPTY(-2138308604),
        ERROR_INVALID_VALUE(-2138308603),
        ERROR_INVALID_POINTER(-2138308602),
        ERROR_ALREADY_REGISTERED(-2138308601),
        ERROR_NOT_REGISTERED(-2138308600),
        ERROR_ALREADY_STARTED(-2138308599),
        ERROR_NOT_STARTED(-2138308598),
        ERROR_NOT_REQUIRED(-2138308597),
        ERROR_VERSION_MISSMATCH(-2138308596),
        ERROR_NO_DICTIONARY(-2138308595),
        ERROR_BUSY(-2138308594),
        ERROR_EXPIRED_LICENSE(-2138308591),
        ERROR_INVALID_DICTIONARY(-2138308589);

        public final int code;
        SmartInitResult(int code) {
            this.code = code;
        }

        public static SmartInitResult fromCode(int code) {
            for (SmartInitResult result : SmartInitResult.values()) {
                if (code == result.code) return result;
            }
            return null;
        }
    }

    /**
     * Carries a recognised marker name, its dictionary (possibly null) and whether the current
     * time lies in the dictionary's window; the Disposable part only tracks a flag.
     */
    private final class DetectedMarker implements io.reactivex.disposables.Disposable {
        public String name;
        public Dictionary dictionary;
        volatile boolean disposed = false;
        boolean inWindow;

        public DetectedMarker(String name, Dictionary dictionary) {
            this.name = name;
            this.dictionary = dictionary;
            // Current time in epoch seconds, so the dictionary's start and end times are read as
            // seconds too.
            long rightNow = Calendar.getInstance().getTime().getTime()/1000;
            long start = this.dictionary != null ? this.dictionary.startDateTime : rightNow;
            long end = this.dictionary != null ? this.dictionary.endDateTime : rightNow + 1;
            // Start is inclusive and end exclusive. With start 100 and end 200, a time of 200 is
            // outside. A null dictionary gets the window [now, now + 1), which is always inside.
            inWindow = start <= rightNow && rightNow < end;
        }

        @Override
        public final void dispose() {
            this.disposed = true;
        }

        @Override
        public final boolean isDisposed() {
            return this.disposed;
        }
    }

    /**
     * Assigned in onCreate from the binding's instruction label; null before that.
     */
    View mInstructionView;
}
