/*
 * Stand-in for the cocos2d-x engine's Cocos2dxGLSurfaceView: a plain view with no rendering. There is no GL
 * thread, so queued events run in order on the view's UI queue instead.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.view.View;

public class Cocos2dxGLSurfaceView extends View {

    private static Cocos2dxGLSurfaceView mCocos2dxGLSurfaceView;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        mCocos2dxGLSurfaceView = this;
    }

    public static Cocos2dxGLSurfaceView getInstance() {
        return mCocos2dxGLSurfaceView;
    }

    /**
     * Android's GLSurfaceView runs queued events on its render thread; here they wait on the main
     * looper until it is idled.
     */
    public void queueEvent(Runnable event) {
        post(event);
    }
}
