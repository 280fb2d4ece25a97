// Stand-in for EasyWindow's SpringBackDraggable (com.hjq.window.draggable): the window follows the
// finger and, when let go, slides back to the nearer side of the screen.
package com.hjq.window.draggable;

import android.view.View;
import android.view.ViewGroup;

public class SpringBackDraggable extends BaseDraggable {

    @Override
    protected void onDragEnd(View decor) {
        if (!(decor.getParent() instanceof ViewGroup)) {
            return;
        }
        int parentWidth = ((ViewGroup) decor.getParent()).getWidth();
        float left = decor.getLeft() + decor.getTranslationX();
        float center = left + decor.getWidth() / 2f;
        float targetLeft = center < parentWidth / 2f ? 0 : parentWidth - decor.getWidth();
        decor.animate().translationX(decor.getTranslationX() + targetLeft - left).setDuration(200).start();
    }
}
