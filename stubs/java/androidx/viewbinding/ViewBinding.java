// Stand-in for androidx.viewbinding (the Android Gradle plugin's view binding runtime, not served by Maven Central).
package androidx.viewbinding;

import android.view.View;

/** A generated binding class: it holds the views of one layout and hands out the root. */
public interface ViewBinding {

    View getRoot();
}
