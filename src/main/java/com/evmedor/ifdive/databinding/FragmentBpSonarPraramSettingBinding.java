/*
 * Holds typed references to the views of the fragment_bp_sonar_praram_setting layout so callers
 * need no findViewById calls of their own. Either inflate overload inflates the layout and hands
 * its root to bind, and bind can also wrap a root the caller already has. bind looks up sixteen
 * child ids in a fixed order and throws on the first one that is absent. Otherwise it passes every
 * view to the private constructor, so a finished binding has no null field.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentBpSonarPraramSettingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Never looked up by id: bind stores the root FrameLayout itself here, so ba is the same
     * object getRoot returns.
     */
    @NonNull
    public final FrameLayout ba;

    @NonNull
    public final LinearLayout botom;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView currentDistance;

    @NonNull
    public final TextView gain;

    @NonNull
    public final SeekBar gainSeekBar;

    @NonNull
    public final TextView high;

    @NonNull
    public final View line;

    @NonNull
    public final TextView lows;

    @NonNull
    public final TextView maxDistance;

    @NonNull
    public final TextView minDistance;

    @NonNull
    public final TextView name;

    @NonNull
    public final LinearLayout root1;

    @NonNull
    public final SeekBar seekBarDistance;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final LinearLayout top;

    /**
     * Private, so bind is the only way to build an instance; bind has null-checked each argument
     * and the fields are final, so they stay non-null for the life of the binding.
     */
    private FragmentBpSonarPraramSettingBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout ba, @NonNull LinearLayout botom,
            @NonNull ImageView close, @NonNull TextView currentDistance, @NonNull TextView gain,
            @NonNull SeekBar gainSeekBar, @NonNull TextView high, @NonNull View line,
            @NonNull TextView lows, @NonNull TextView maxDistance, @NonNull TextView minDistance,
            @NonNull TextView name, @NonNull LinearLayout root1, @NonNull SeekBar seekBarDistance,
            @NonNull TextView textView10, @NonNull TextView textView6, @NonNull LinearLayout top) {
        this.rootView = rootView;
        this.ba = ba;
        this.botom = botom;
        this.close = close;
        this.currentDistance = currentDistance;
        this.gain = gain;
        this.gainSeekBar = gainSeekBar;
        this.high = high;
        this.line = line;
        this.lows = lows;
        this.maxDistance = maxDistance;
        this.minDistance = minDistance;
        this.name = name;
        this.root1 = root1;
        this.seekBarDistance = seekBarDistance;
        this.textView10 = textView10;
        this.textView6 = textView6;
        this.top = top;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so LayoutInflater has no container to build layout params from and the
     * root's layout_ attributes are not applied.
     */
    @NonNull
    public static FragmentBpSonarPraramSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBpSonarPraramSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so LayoutInflater returns the layout's own root rather
        // than the parent; the parent still lets it create matching layout params.
        View root = inflater.inflate(R.layout.fragment_bp_sonar_praram_setting, parent, false);
        // Requires a non-null parent when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before bind, so if a required view is missing the root is already in
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * A root that is not a FrameLayout fails the cast on the first line with ClassCastException,
     * before any id is checked.
     */
    @NonNull
    public static FragmentBpSonarPraramSettingBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so a missing one can be reported by name.
        int id;
        // Any failed lookup breaks out of this block, skips the constructor and reaches the throw
        // below.
        missingId: {
            FrameLayout ba = (FrameLayout) rootView;

            id = R.id.botom;
            // findChildViewById searches below rootView and returns null for an absent id; the
            // result is cast to the declared type, so a view of another class under this id throws
            // ClassCastException.
            LinearLayout botom = ViewBindings.findChildViewById(rootView, id);
            if (botom == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.currentDistance;
            TextView currentDistance = ViewBindings.findChildViewById(rootView, id);
            if (currentDistance == null) {
                break missingId;
            }

            id = R.id.gain;
            TextView gain = ViewBindings.findChildViewById(rootView, id);
            if (gain == null) {
                break missingId;
            }

            id = R.id.gainSeekBar;
            SeekBar gainSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (gainSeekBar == null) {
                break missingId;
            }

            id = R.id.high;
            TextView high = ViewBindings.findChildViewById(rootView, id);
            if (high == null) {
                break missingId;
            }

            id = R.id.line;
            // Declared as plain View, so any view class with this id is accepted.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.lows;
            TextView lows = ViewBindings.findChildViewById(rootView, id);
            if (lows == null) {
                break missingId;
            }

            id = R.id.maxDistance;
            TextView maxDistance = ViewBindings.findChildViewById(rootView, id);
            if (maxDistance == null) {
                break missingId;
            }

            id = R.id.minDistance;
            TextView minDistance = ViewBindings.findChildViewById(rootView, id);
            if (minDistance == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.root1;
            LinearLayout root1 = ViewBindings.findChildViewById(rootView, id);
            if (root1 == null) {
                break missingId;
            }

            id = R.id.seekBarDistance;
            SeekBar seekBarDistance = ViewBindings.findChildViewById(rootView, id);
            if (seekBarDistance == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.top;
            LinearLayout top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            return new FragmentBpSonarPraramSettingBinding((FrameLayout) rootView, ba,
                    botom, close, currentDistance, gain, gainSeekBar, high, line, lows, maxDistance,
                    minDistance, name, root1, seekBarDistance, textView10, textView6, top);
        }
        // Example: with botom present but close absent, id is still R.id.close here,
        // getResourceName yields a name of the form package:id/close, and the message ends with
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
