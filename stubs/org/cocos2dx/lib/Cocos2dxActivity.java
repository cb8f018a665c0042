/*
 * Stand-in for the cocos2d-x engine's Cocos2dxActivity. The engine and its native game are not part of this
 * project: this activity only makes a Cocos2dxGLSurfaceView its content view, and nothing is rendered.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new Cocos2dxGLSurfaceView(this));
    }
}
