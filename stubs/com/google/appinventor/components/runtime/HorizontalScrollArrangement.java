// Stands in for App Inventor's component runtime (HorizontalScrollArrangement): a horizontally
// scrolling row of components.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class HorizontalScrollArrangement implements Component, ComponentContainer {
    private final Activity activity;
    private final HorizontalScrollView view;
    private final LinearLayout row;

    public HorizontalScrollArrangement(ComponentContainer container) {
        activity = container.activity();
        view = new HorizontalScrollView(activity);
        row = new LinearLayout(activity);
        view.addView(row);
        container.addChild(view);
    }

    @Override
    public Activity activity() {
        return activity;
    }

    @Override
    public void addChild(View child) {
        row.addView(child, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** 1 left, 2 right, 3 centre. */
    public void AlignHorizontal(int alignment) {
        row.setGravity(alignment == 2 ? Gravity.RIGHT : alignment == 3 ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT);
    }

    /** -1 automatic, -2 fill parent, else pixels. */
    public void Width(int width) {
        // Any other value is taken as pixels here, so App Inventor's percent widths, values of
        // -1000 and below, become negative widths in this stub.
        view.getLayoutParams().width = width == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT
            : width == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : width;
        view.requestLayout();
    }
}
