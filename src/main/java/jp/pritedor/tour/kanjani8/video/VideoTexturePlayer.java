/*
 * Couples a MediaPlayer to a TextureView's surface. init creates the player, tracks preparation
 * and completion through listeners, and attaches the player to the surface once the texture
 * becomes available. The public fields hold the playback flags, the video and surface sizes and
 * the matrices; the updater runnables copy those matrices and visibility values onto the views
 * when they run. state becomes PREPARED only in the prepared callback, and rewind seeks only in
 * that state.
 */
package jp.pritedor.tour.kanjani8.video;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

/**
 * Plays a video with MediaPlayer on a TextureView and keeps the matrices that place the video and
 * an overlay image (the play button) on screen. The matrices are built on the GL thread and
 * applied on the UI thread by the updater runnables.
 */
public class VideoTexturePlayer {
    public enum PlayerState {
        NOT_PREPARED, PREPARING, PREPARED
    }

    public Activity activity;
    public TextureView textureView;
    public ImageView imageView;
    public MediaPlayer player;
    /**
     * Surface of the TextureView's SurfaceTexture, null until the texture is available.
     */
    public Surface surface;
    /**
     * Volatile, so the value written by the prepared callback is visible to readers on any thread.
     */
    public volatile PlayerState state = PlayerState.NOT_PREPARED;
    /**
     * Set when playback completes without looping. Cleared by an autoStart start in the prepared
     * callback and by rewind.
     */
    public boolean finished;
    public boolean autoStart;
    public boolean loopPlayback;
    public boolean muted;
    public String videoPath;
    /**
     * Filled from the player in the prepared callback; both are zero until then.
     */
    public int videoWidth;
    public int videoHeight;
    public int pendingWidth;
    public int pendingHeight;
    /**
     * The last size reported by the texture listener, updated both when the texture becomes
     * available and when it is resized.
     */
    public int surfaceWidth;
    public int surfaceHeight;
    /**
     * The same instance is reused, so edits to it reach the screen only after transformUpdater
     * runs.
     */
    public final Matrix transform = new Matrix();
    public final Matrix imageMatrix = new Matrix();
    public final Matrix pendingMatrix = new Matrix();
    public final Point viewSize = new Point();
    public final Point videoSize = new Point();
    /**
     * Checks for a null textureView, so posting it before init does nothing.
     */
    public final Runnable transformUpdater = new Runnable() {
        @Override
        public void run() {
            if (textureView != null) {
                textureView.setTransform(transform);
            }
        }
    };
    public final Runnable imageUpdater = new Runnable() {
        @Override
        public void run() {
            if (imageView != null) {
                imageView.setImageMatrix(imageMatrix);
            }
        }
    };
    /**
     * controlUpdater and overlayUpdater each carry their own view and visibility, so one can be
     * posted without touching the other.
     */
    public final VisibilityUpdater controlUpdater = new VisibilityUpdater();
    public final VisibilityUpdater overlayUpdater = new VisibilityUpdater();
    public Runnable invalidator;

    /**
     * player stays null until this runs, so the callers of rewind and of the listeners depend on
     * init having run first.
     */
    public void init(Activity activity, TextureView textureView, ImageView imageView) {
        this.activity = activity;
        this.textureView = textureView;
        this.imageView = imageView;

        player = new MediaPlayer();
        // On prepare, records the video size. If autoStart is set, it starts playback at once and
        // clears finished.
        player.setOnPreparedListener(mp -> {
            state = PlayerState.PREPARED;
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            if (autoStart) {
                mp.start();
                finished = false;
            }
        });
        // At the end of playback, loopPlayback restarts from the first frame. Otherwise finished
        // is raised and the player stays stopped.
        player.setOnCompletionListener(mp -> {
            if (loopPlayback) {
                mp.seekTo(0);
                mp.start();
            } else {
                finished = true;
            }
        });

        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                // The player can render only once it has a Surface, so it is attached here rather
                // than in init.
                surface = new Surface(texture);
                surfaceWidth = width;
                surfaceHeight = height;
                player.setSurface(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                // Only the sizes are updated; the surface already attached stays in place.
                surfaceWidth = width;
                surfaceHeight = height;
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
    }

    /**
     * The perspective matrix taking the unit square's corners (0,0), (1,0), (1,1), (0,1) to the
     * four points (x, y pairs) in vertices.
     */
    public Matrix computeHomography(float[] vertices) {
        // For example, vertices {0,0, w,0, w,h, 0,h} give a plain scale by w and h, which is the
        // case of content filling a w by h area.
        Matrix matrix = new Matrix();
        // With four point pairs, setPolyToPoly solves a full perspective transform rather than an
        // affine one.
        matrix.setPolyToPoly(new float[] {0, 0, 1, 0, 1, 1, 0, 1}, 0, vertices, 0, 4);
        return matrix;
    }

    /**
     * Goes back to the first frame of a prepared video.
     */
    public void rewind() {
        // A player that is not prepared is never asked to seek. finished is still cleared, so the
        // flag resets in either case.
        if (state == PlayerState.PREPARED) {
            player.seekTo(0);
        }
        finished = false;
    }

    /**
     * Sets the visibility of view when run on the UI thread.
     */
    public static final class VisibilityUpdater implements Runnable {
        public View view;
        public int visibility;

        @Override
        public void run() {
            // view must be set before this is posted, because run does not check it for null.
            view.setVisibility(visibility);
        }
    }

    /**
     * Redraws the texture view, so a new transform shows while the video is not playing.
     */
    public static final class Invalidator implements Runnable {
        private final VideoTexturePlayer owner;

        public Invalidator(VideoTexturePlayer owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            // Checks for null like the other updaters, so posting it before init does nothing.
            if (owner.textureView != null) {
                owner.textureView.invalidate();
            }
        }
    }
}
