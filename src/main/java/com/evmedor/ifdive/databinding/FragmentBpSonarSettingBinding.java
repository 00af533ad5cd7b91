/*
 * Holds typed references to the views of the fragment_bp_sonar_setting layout. Callers reach it
 * through either inflate overload, which inflates the layout and calls bind on its root, or
 * through bind on a root they already have. bind checks twenty-seven child ids one after another
 * and throws on the first absent one, naming it by resource name. Only when all are present does
 * it call the private constructor, so no field of a finished binding is null. Below a FrameLayout
 * root, the layout must provide one ImageView, two Switch widgets, one EditText, three SeekBars,
 * three LinearLayouts and seventeen TextViews.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentBpSonarSettingBinding implements ViewBinding {
    /**
     * Also stored in ba; kept private and exposed through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Not found by id: bind assigns the root FrameLayout itself, so ba and getRoot() are one
     * object.
     */
    @NonNull
    public final FrameLayout ba;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView current;

    @NonNull
    public final TextView currentGamma;

    @NonNull
    public final TextView currentInternet;

    @NonNull
    public final TextView custom;

    /**
     * The only EditText in the binding; bind requires the view under customT to be an EditText or
     * a subclass of it.
     */
    @NonNull
    public final EditText customT;

    /**
     * Typed as android.widget.Switch, so the layout's view with this id must be that class or a
     * subclass; a different switch widget under the same id makes bind fail with
     * ClassCastException.
     */
    @NonNull
    public final Switch dhcpSwitch;

    @NonNull
    public final TextView fresh;

    /**
     * The same Switch type rule as for dhcpSwitch applies here.
     */
    @NonNull
    public final Switch gainSwitch;

    @NonNull
    public final LinearLayout intputEdit;

    @NonNull
    public final TextView max;

    @NonNull
    public final TextView maxGamma;

    @NonNull
    public final TextView maxInternet;

    @NonNull
    public final TextView min;

    @NonNull
    public final TextView minGamma;

    @NonNull
    public final TextView minInternet;

    /**
     * name, min, max and current share their base names with the Gamma and Internet fields and sit
     * beside seekBar, seekBarGamma and seekBarInternet; the binding only holds these views and
     * links none of them to another.
     */
    @NonNull
    public final TextView name;

    @NonNull
    public final TextView nameGamma;

    @NonNull
    public final TextView nameInternet;

    @NonNull
    public final LinearLayout root1;

    @NonNull
    public final TextView saline;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final SeekBar seekBarGamma;

    @NonNull
    public final SeekBar seekBarInternet;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final LinearLayout top;

    @NonNull
    public final TextView unit;

    /**
     * Reached only from bind after every argument has been null-checked; all fields are final, so
     * the references cannot be swapped after construction.
     */
    private FragmentBpSonarSettingBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout ba, @NonNull ImageView close, @NonNull TextView current,
            @NonNull TextView currentGamma, @NonNull TextView currentInternet,
            @NonNull TextView custom, @NonNull EditText customT, @NonNull Switch dhcpSwitch,
            @NonNull TextView fresh, @NonNull Switch gainSwitch, @NonNull LinearLayout intputEdit,
            @NonNull TextView max, @NonNull TextView maxGamma, @NonNull TextView maxInternet,
            @NonNull TextView min, @NonNull TextView minGamma, @NonNull TextView minInternet,
            @NonNull TextView name, @NonNull TextView nameGamma, @NonNull TextView nameInternet,
            @NonNull LinearLayout root1, @NonNull TextView saline, @NonNull SeekBar seekBar,
            @NonNull SeekBar seekBarGamma, @NonNull SeekBar seekBarInternet,
            @NonNull TextView textView6, @NonNull LinearLayout top, @NonNull TextView unit) {
        this.rootView = rootView;
        this.ba = ba;
        this.close = close;
        this.current = current;
        this.currentGamma = currentGamma;
        this.currentInternet = currentInternet;
        this.custom = custom;
        this.customT = customT;
        this.dhcpSwitch = dhcpSwitch;
        this.fresh = fresh;
        this.gainSwitch = gainSwitch;
        this.intputEdit = intputEdit;
        this.max = max;
        this.maxGamma = maxGamma;
        this.maxInternet = maxInternet;
        this.min = min;
        this.minGamma = minGamma;
        this.minInternet = minInternet;
        this.name = name;
        this.nameGamma = nameGamma;
        this.nameInternet = nameInternet;
        this.root1 = root1;
        this.saline = saline;
        this.seekBar = seekBar;
        this.seekBarGamma = seekBarGamma;
        this.seekBarInternet = seekBarInternet;
        this.textView6 = textView6;
        this.top = top;
        this.unit = unit;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and its
     * layout_ attributes are dropped; the three-argument overload avoids that when a container is
     * known.
     */
    @NonNull
    public static FragmentBpSonarSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBpSonarSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the call returns the inflated root itself; the parent,
        // when non-null, still lets LayoutInflater create layout params that suit it.
        View root = inflater.inflate(R.layout.fragment_bp_sonar_setting, parent, false);
        // A true attachToParent with a null parent makes addView throw NullPointerException, so a
        // parent is required in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has been added to parent, so a missing view throws while the
        // root is already attached.
        return bind(root);
    }

    /**
     * The root must be a FrameLayout or a subclass; any other view fails the first cast with
     * ClassCastException before any id is checked.
     */
    @NonNull
    public static FragmentBpSonarSettingBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so a missing one can be reported by name.
        int id;
        // A null lookup leaves this labelled block at once, so no binding is built and control
        // drops to the throw; the fixed order below decides which id gets reported when several
        // are missing.
        missingId: {
            FrameLayout ba = (FrameLayout) rootView;

            id = R.id.close;
            // findChildViewById searches beneath rootView and gives null for an absent id; its
            // result is cast to the declared type, so a view of another class under this id throws
            // ClassCastException instead of breaking out.
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.current;
            TextView current = ViewBindings.findChildViewById(rootView, id);
            if (current == null) {
                break missingId;
            }

            id = R.id.currentGamma;
            TextView currentGamma = ViewBindings.findChildViewById(rootView, id);
            if (currentGamma == null) {
                break missingId;
            }

            id = R.id.currentInternet;
            TextView currentInternet = ViewBindings.findChildViewById(rootView, id);
            if (currentInternet == null) {
                break missingId;
            }

            id = R.id.custom;
            TextView custom = ViewBindings.findChildViewById(rootView, id);
            if (custom == null) {
                break missingId;
            }

            id = R.id.customT;
            EditText customT = ViewBindings.findChildViewById(rootView, id);
            if (customT == null) {
                break missingId;
            }

            id = R.id.dhcpSwitch;
            Switch dhcpSwitch = ViewBindings.findChildViewById(rootView, id);
            if (dhcpSwitch == null) {
                break missingId;
            }

            id = R.id.fresh;
            TextView fresh = ViewBindings.findChildViewById(rootView, id);
            if (fresh == null) {
                break missingId;
            }

            id = R.id.gainSwitch;
            Switch gainSwitch = ViewBindings.findChildViewById(rootView, id);
            if (gainSwitch == null) {
                break missingId;
            }

            id = R.id.intputEdit;
            LinearLayout intputEdit = ViewBindings.findChildViewById(rootView, id);
            if (intputEdit == null) {
                break missingId;
            }

            id = R.id.max;
            TextView max = ViewBindings.findChildViewById(rootView, id);
            if (max == null) {
                break missingId;
            }

            id = R.id.maxGamma;
            TextView maxGamma = ViewBindings.findChildViewById(rootView, id);
            if (maxGamma == null) {
                break missingId;
            }

            id = R.id.maxInternet;
            TextView maxInternet = ViewBindings.findChildViewById(rootView, id);
            if (maxInternet == null) {
                break missingId;
            }

            id = R.id.min;
            TextView min = ViewBindings.findChildViewById(rootView, id);
            if (min == null) {
                break missingId;
            }

            id = R.id.minGamma;
            TextView minGamma = ViewBindings.findChildViewById(rootView, id);
            if (minGamma == null) {
                break missingId;
            }

            id = R.id.minInternet;
            TextView minInternet = ViewBindings.findChildViewById(rootView, id);
            if (minInternet == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.nameGamma;
            TextView nameGamma = ViewBindings.findChildViewById(rootView, id);
            if (nameGamma == null) {
                break missingId;
            }

            id = R.id.nameInternet;
            TextView nameInternet = ViewBindings.findChildViewById(rootView, id);
            if (nameInternet == null) {
                break missingId;
            }

            id = R.id.root1;
            LinearLayout root1 = ViewBindings.findChildViewById(rootView, id);
            if (root1 == null) {
                break missingId;
            }

            id = R.id.saline;
            TextView saline = ViewBindings.findChildViewById(rootView, id);
            if (saline == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.seekBarGamma;
            SeekBar seekBarGamma = ViewBindings.findChildViewById(rootView, id);
            if (seekBarGamma == null) {
                break missingId;
            }

            id = R.id.seekBarInternet;
            SeekBar seekBarInternet = ViewBindings.findChildViewById(rootView, id);
            if (seekBarInternet == null) {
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

            id = R.id.unit;
            TextView unit = ViewBindings.findChildViewById(rootView, id);
            if (unit == null) {
                break missingId;
            }

            // Reached only after all twenty-seven lookups returned a view; the second cast of
            // rootView yields the same object already held as ba.
            return new FragmentBpSonarSettingBinding((FrameLayout) rootView, ba, close,
                    current, currentGamma, currentInternet, custom, customT, dhcpSwitch, fresh,
                    gainSwitch, intputEdit, max, maxGamma, maxInternet, min, minGamma, minInternet,
                    name, nameGamma, nameInternet, root1, saline, seekBar, seekBarGamma,
                    seekBarInternet, textView6, top, unit);
        }
        // Example: with every view up to saline found but seekBar absent, id still holds
        // R.id.seekBar, getResourceName returns a name of the form package:id/seekBar, and that
        // name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
