/*
 * Displays a view's text in upper case, using the locale captured when the instance is
 * constructed.
 */
package app.text;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.RestrictTo;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class UpperCaseTransformation implements TransformationMethod {
    private Locale locale;

    public UpperCaseTransformation(Context context) {
        // The locale is read once, so later configuration changes do not affect this instance.
        locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public CharSequence getTransformation(CharSequence charSequence, View view) {
        // Null stays null. The text goes through toString, so styled text loses its spans.
        return charSequence != null ? charSequence.toString().toUpperCase( locale ) : null;
    }

    @Override
    public void onFocusChanged(View view, CharSequence charSequence, boolean b, int i, Rect rect) {

    }
}
