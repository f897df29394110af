// Stand-in for Unity's player view, which is not here: an empty FrameLayout.
package com.unity3d.player;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
    }

    public View getView() {
        return this;
    }
}
