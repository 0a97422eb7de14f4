/*
 * Stand-in for android.viewbinding.ViewBinding (the view binding runtime, not served beside the
 * data binding 9.3.2 library that refers to it), written for this project.
 */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
