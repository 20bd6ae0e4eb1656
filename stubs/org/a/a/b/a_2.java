/*
 * Stand-in for AndroidAnnotations' HasViews, kept under its renamed name.
 */
package org.a.a.b;

import android.view.View;

import org.androidannotations.api.view.HasViews;

public interface a_2 extends HasViews {

    <T extends View> T findViewById(int id);

    @Override
    default <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }
}
