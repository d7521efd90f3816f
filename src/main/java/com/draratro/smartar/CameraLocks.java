/*
 * Two shared monitors that the camera classes synchronize on; they hold no state.
 */
package com.draratro.smartar;

/**
 * deviceLock guards opening and releasing a camera; imageLock guards the copied image buffers.
 */
final class CameraLocks {
    static final Object deviceLock = new Object();
    static final Object imageLock = new Object();
}
