/*
 * Binds the fragment_input_map layout, which has a LinearLayout root holding an EditText, three
 * TextViews and three plain Views, to typed fields. inflate creates the layout and passes it to
 * bind. bind finds each child in order and throws on the first one missing, naming it, before the
 * private constructor stores the views.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInputMapBinding implements ViewBinding {
    @NonNull
    public final TextView cancelBtn;
    @NonNull
    public final EditText msg;
    @NonNull
    public final TextView okBtn;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tip;
    @NonNull
    public final View view14;
    @NonNull
    public final View view4;
    @NonNull
    public final View view5;

    /**
     * Positional arguments: the three TextViews and the three Views share types, so their order
     * must match the call in bind, or fields receive each other's views.
     */
    private FragmentInputMapBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull EditText editText, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull View view, @NonNull View view2, @NonNull View view3) {
        this.rootView = linearLayout;
        this.cancelBtn = textView;
        this.msg = editText;
        this.okBtn = textView2;
        this.tip = textView3;
        this.view14 = view;
        this.view4 = view2;
        this.view5 = view3;
    }

    @NonNull
    public static FragmentInputMapBinding bind(@NonNull View view) {
        View findChildViewById;
        View findChildViewById2;
        View findChildViewById3;
        int i = R.id.cancel_btn;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.cancel_btn);
        if (textView != null) {
            i = R.id.msg;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.msg);
            if (editText != null) {
                i = R.id.ok_btn;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.ok_btn);
                if (textView2 != null) {
                    i = R.id.tip;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tip);
                    // The last three lookups run inside one condition. Each assigns the next ID to
                    // i before searching, and && stops at the first null, so i names exactly the
                    // missing view. For example, if view14 is found but view4 is not, i is
                    // R.id.view4 when control falls to the throw. If tip itself is null, i still
                    // holds R.id.tip.
                    if (textView3 != null && (findChildViewById = ViewBindings.findChildViewById(view, (i = R.id.view14))) != null && (findChildViewById2 = ViewBindings.findChildViewById(view, (i = R.id.view4))) != null && (findChildViewById3 = ViewBindings.findChildViewById(view, (i = R.id.view5))) != null) {
                        return new FragmentInputMapBinding((LinearLayout) view, textView, editText, textView2, textView3, findChildViewById, findChildViewById2, findChildViewById3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentInputMapBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is false so the inflater returns the new root for bind, with viewGroup used
     * only for layout parameters. addView attaches it when z is true, and viewGroup must be
     * non-null in that case.
     */
    @NonNull
    public static FragmentInputMapBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_input_map, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
