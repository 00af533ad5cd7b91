/*
 * Wraps the inflated fragment_ship_inspection layout, looking up 46 child views by ID and exposing
 * each one as a final public field next to the ConstraintLayout root. Control moves from either
 * inflate overload into bind. bind walks the IDs one at a time and then either builds the binding
 * through the private constructor or throws as soon as an ID cannot be found. A returned binding
 * therefore guarantees that every field refers to a view of the declared class from one tree. The
 * class keeps no mutable state and after construction only hands out the references it captured.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.design.button.MaterialButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.view.ShipSelectView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

/**
 * Implementing ViewBinding lets generic code ask any binding for its root through getRoot without
 * knowing this concrete layout. Only bind creates instances, because the constructor is private.
 * The binding holds strong references to every view it was built from, so the whole view tree
 * stays reachable for as long as the binding is referenced.
 */
public final class FragmentShipInspectionBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is typed as ConstraintLayout because bind casts
     * the view it receives to that class before constructing the binding.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Fields appear in the same order as the constructor parameters, the assignments and the bind
     * lookups. Adding or removing a view means changing all four places together, so the
     * positional argument list in bind stays aligned with the parameters.
     */
    @NonNull
    public final LinearLayout addTask;
    @NonNull
    public final ImageView back;
    @NonNull
    public final LinearLayout hide;
    @NonNull
    public final ImageView hideIm;
    /**
     * indicator is held as a plain View, so its lookup applies no cast and callers get only View
     * methods unless they cast it themselves.
     */
    @NonNull
    public final View indicator;
    @NonNull
    public final LinearLayout linearLayout6;
    /**
     * look and submit are the only MaterialButton fields. Their lookups cast to that class, so the
     * layout must declare a MaterialButton or a subclass under those IDs.
     */
    @NonNull
    public final MaterialButton look;
    @NonNull
    public final LinearLayout rightGroup;
    @NonNull
    public final ImageView shipModel;
    /**
     * shipRadioSelectList and shipSelectList are support-library RecyclerViews, unlike taskList.
     * Code written against one of these lists cannot assume the swipe-menu API that taskList
     * offers.
     */
    @NonNull
    public final RecyclerView shipRadioSelectList;
    /**
     * shipSelect is a ConstraintLayout separate from the root ConstraintLayout. It is found among
     * the root's descendants, not as the root itself.
     */
    @NonNull
    public final ConstraintLayout shipSelect;
    @NonNull
    public final RecyclerView shipSelectList;
    /**
     * ShipSelectView belongs to this app's own UI package. The lookup casts to it, so a different
     * view class under the shipSelectView ID makes bind fail with a ClassCastException rather than
     * the missing-view exception.
     */
    @NonNull
    public final ShipSelectView shipSelectView;
    @NonNull
    public final MaterialButton submit;
    /**
     * taskList is typed as the swipe library's SwipeMenuRecyclerView, so its swipe-menu methods
     * are reachable without a further cast. The layout must declare that class or a subclass for
     * this ID.
     */
    @NonNull
    public final SwipeMenuRecyclerView taskList;
    @NonNull
    public final TextView taskNum;
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout type1;
    @NonNull
    public final LinearLayout type2;
    /**
     * view19, view2 and view3 are plain Views like indicator and are stored without any narrowing
     * cast.
     */
    @NonNull
    public final View view19;
    @NonNull
    public final View view2;
    @NonNull
    public final View view3;
    @NonNull
    public final ImageView xian1;
    @NonNull
    public final ImageView xian2;
    /**
     * The xianLayout series covers only 3 to 12, while xianT covers 1 to 12. A loop from 1 to 12
     * over both series would find no xianLayout1 or xianLayout2, so the two numberings cannot be
     * assumed to line up.
     */
    @NonNull
    public final LinearLayout xianLayout10;
    @NonNull
    public final LinearLayout xianLayout11;
    @NonNull
    public final LinearLayout xianLayout12;
    @NonNull
    public final LinearLayout xianLayout3;
    @NonNull
    public final LinearLayout xianLayout4;
    @NonNull
    public final LinearLayout xianLayout5;
    @NonNull
    public final LinearLayout xianLayout6;
    @NonNull
    public final LinearLayout xianLayout7;
    @NonNull
    public final LinearLayout xianLayout8;
    @NonNull
    public final LinearLayout xianLayout9;
    /**
     * The twelve xianT TextViews are listed in string order of their names (1, 10, 11, 12, 2
     * through 9), not numeric order. The constructor and bind use the same order.
     */
    @NonNull
    public final TextView xianT1;
    @NonNull
    public final TextView xianT10;
    @NonNull
    public final TextView xianT11;
    @NonNull
    public final TextView xianT12;
    @NonNull
    public final TextView xianT2;
    @NonNull
    public final TextView xianT3;
    @NonNull
    public final TextView xianT4;
    @NonNull
    public final TextView xianT5;
    @NonNull
    public final TextView xianT6;
    @NonNull
    public final TextView xianT7;
    @NonNull
    public final TextView xianT8;
    @NonNull
    public final TextView xianT9;

    private FragmentShipInspectionBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout addTask,
            @NonNull ImageView back, @NonNull LinearLayout hide, @NonNull ImageView hideIm, @NonNull View indicator,
            @NonNull LinearLayout linearLayout6, @NonNull MaterialButton look,
            @NonNull LinearLayout rightGroup, @NonNull ImageView shipModel,
            @NonNull RecyclerView shipRadioSelectList, @NonNull ConstraintLayout shipSelect,
            @NonNull RecyclerView shipSelectList, @NonNull ShipSelectView shipSelectView,
            @NonNull MaterialButton submit, @NonNull SwipeMenuRecyclerView taskList,
            @NonNull TextView taskNum, @NonNull TextView title, @NonNull LinearLayout type1,
            @NonNull LinearLayout type2, @NonNull View view19, @NonNull View view2,
            @NonNull View view3, @NonNull ImageView xian1, @NonNull ImageView xian2,
            @NonNull LinearLayout xianLayout10, @NonNull LinearLayout xianLayout11,
            @NonNull LinearLayout xianLayout12, @NonNull LinearLayout xianLayout3,
            @NonNull LinearLayout xianLayout4, @NonNull LinearLayout xianLayout5,
            @NonNull LinearLayout xianLayout6, @NonNull LinearLayout xianLayout7,
            @NonNull LinearLayout xianLayout8, @NonNull LinearLayout xianLayout9,
            @NonNull TextView xianT1, @NonNull TextView xianT10, @NonNull TextView xianT11,
            @NonNull TextView xianT12, @NonNull TextView xianT2, @NonNull TextView xianT3,
            @NonNull TextView xianT4, @NonNull TextView xianT5, @NonNull TextView xianT6,
            @NonNull TextView xianT7, @NonNull TextView xianT8, @NonNull TextView xianT9) {
        // The assignments only copy references. No view is inspected, moved or changed here, so
        // building the binding has no visible effect on the screen.
        this.rootView = rootView;
        this.addTask = addTask;
        this.back = back;
        this.hide = hide;
        this.hideIm = hideIm;
        this.indicator = indicator;
        this.linearLayout6 = linearLayout6;
        this.look = look;
        this.rightGroup = rightGroup;
        this.shipModel = shipModel;
        this.shipRadioSelectList = shipRadioSelectList;
        this.shipSelect = shipSelect;
        this.shipSelectList = shipSelectList;
        this.shipSelectView = shipSelectView;
        this.submit = submit;
        this.taskList = taskList;
        this.taskNum = taskNum;
        this.title = title;
        this.type1 = type1;
        this.type2 = type2;
        this.view19 = view19;
        this.view2 = view2;
        this.view3 = view3;
        this.xian1 = xian1;
        this.xian2 = xian2;
        this.xianLayout10 = xianLayout10;
        this.xianLayout11 = xianLayout11;
        this.xianLayout12 = xianLayout12;
        this.xianLayout3 = xianLayout3;
        this.xianLayout4 = xianLayout4;
        this.xianLayout5 = xianLayout5;
        this.xianLayout6 = xianLayout6;
        this.xianLayout7 = xianLayout7;
        this.xianLayout8 = xianLayout8;
        this.xianLayout9 = xianLayout9;
        this.xianT1 = xianT1;
        this.xianT10 = xianT10;
        this.xianT11 = xianT11;
        this.xianT12 = xianT12;
        this.xianT2 = xianT2;
        this.xianT3 = xianT3;
        this.xianT4 = xianT4;
        this.xianT5 = xianT5;
        this.xianT6 = xianT6;
        this.xianT7 = xianT7;
        this.xianT8 = xianT8;
        this.xianT9 = xianT9;
    }

    /**
     * Satisfies the ViewBinding contract with the root that was validated in bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object that bind received, so identity comparisons against the inflated
        // view hold.
        return rootView;
    }

    /**
     * Convenience overload that inflates with no parent and without attaching.
     */
    @NonNull
    public static FragmentShipInspectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no container to turn the layout root's layout
        // attributes into layout parameters. Those attributes only take effect once a caller adds
        // the view to a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one step. When attachToRoot is true, root must be
     * non-null because it is dereferenced to add the view.
     */
    @NonNull
    public static FragmentShipInspectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflater is always told not to attach, even when attachToRoot is true. With attach
        // set to false, inflate returns the layout's own top view rather than the parent, and that
        // top view is what bind must receive. A non-null root still supplies the layout parameters
        // for the top view.
        View view = inflater.inflate(R.layout.fragment_ship_inspection, root, false);
        // Adding the view by hand after inflating produces the same tree as inflating with attach
        // set to true, while the local reference still points at the layout root.
        if (attachToRoot) {
            root.addView(view);
        }
        // bind runs after any attach. If a view is missing, the exception is thrown after the
        // inflated view has already been added to root.
        return bind(view);
    }

    /**
     * Checks an existing view tree against the layout and builds the binding. It accepts any
     * rootView whose descendants carry the expected IDs, not only one produced by inflate.
     * rootView itself must be a ConstraintLayout, or the cast before construction throws
     * ClassCastException.
     */
    @NonNull
    public static FragmentShipInspectionBinding bind(@NonNull View rootView) {
        // id tracks the resource ID currently being looked up. It is reassigned just before each
        // lookup, so when a lookup returns null and control falls out of the nested ifs, id names
        // the first missing view.
        int id = R.id.addTask;
        // findChildViewById searches beneath rootView for the ID and returns null when nothing
        // matches. The cast to LinearLayout throws ClassCastException if a view of another class
        // holds that ID, which skips the missing-view message entirely.
        LinearLayout addTask = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.addTask);
        // Each check nests the next lookup inside it, so the chain stops at the first null and
        // later IDs are never searched. Example: if addTask and back are found but hide is absent,
        // id equals R.id.hide and the remaining 43 lookups are skipped.
        if (addTask != null) {
            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back);
            if (back != null) {
                id = R.id.hide;
                LinearLayout hide = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.hide);
                if (hide != null) {
                    id = R.id.hideIm;
                    ImageView hideIm = (ImageView) ViewBindings.findChildViewById(rootView, R.id.hideIm);
                    if (hideIm != null) {
                        id = R.id.indicator;
                        // No cast is applied here because the field is a plain View. Any view
                        // class carrying this ID is accepted.
                        View indicator = ViewBindings.findChildViewById(rootView, R.id.indicator);
                        if (indicator != null) {
                            id = R.id.linearLayout6;
                            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout6);
                            if (linearLayout6 != null) {
                                id = R.id.look;
                                // A plain Button under the look ID would pass the null check but
                                // fail this cast with ClassCastException.
                                MaterialButton look = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.look);
                                if (look != null) {
                                    id = R.id.rightGroup;
                                    LinearLayout rightGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rightGroup);
                                    if (rightGroup != null) {
                                        // The lookup ID here is ship_model, while the local
                                        // variable and field are named shipModel. It is the only
                                        // lookup whose ID differs from its variable name, so a
                                        // search for the field name in the layout will not find
                                        // it.
                                        id = R.id.ship_model;
                                        ImageView shipModel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ship_model);
                                        if (shipModel != null) {
                                            id = R.id.shipRadioSelectList;
                                            RecyclerView shipRadioSelectList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.shipRadioSelectList);
                                            if (shipRadioSelectList != null) {
                                                id = R.id.shipSelect;
                                                // This finds the inner shipSelect container. A match
                                                // on the root itself would not count, since the
                                                // search starts below rootView.
                                                ConstraintLayout shipSelect = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.shipSelect);
                                                if (shipSelect != null) {
                                                    id = R.id.shipSelectList;
                                                    RecyclerView shipSelectList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.shipSelectList);
                                                    if (shipSelectList != null) {
                                                        id = R.id.shipSelectView;
                                                        // The cast requires the app's ShipSelectView class
                                                        // or a subclass at this ID.
                                                        ShipSelectView shipSelectView = (ShipSelectView) ViewBindings.findChildViewById(rootView, R.id.shipSelectView);
                                                        if (shipSelectView != null) {
                                                            id = R.id.submit;
                                                            MaterialButton submit = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.submit);
                                                            if (submit != null) {
                                                                id = R.id.taskList;
                                                                // The cast requires the swipe library's class. A
                                                                // layout that declares a plain RecyclerView here
                                                                // fails with ClassCastException, not with the
                                                                // missing-view exception.
                                                                SwipeMenuRecyclerView taskList = (SwipeMenuRecyclerView) ViewBindings.findChildViewById(rootView, R.id.taskList);
                                                                if (taskList != null) {
                                                                    id = R.id.taskNum;
                                                                    TextView taskNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.taskNum);
                                                                    if (taskNum != null) {
                                                                        id = R.id.title;
                                                                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                                                        if (title != null) {
                                                                            id = R.id.type1;
                                                                            // type1 and type2 are looked up one after the other.
                                                                            // If type1 is missing, id still holds R.id.type1 and
                                                                            // type2 is never searched.
                                                                            LinearLayout type1 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.type1);
                                                                            if (type1 != null) {
                                                                                id = R.id.type2;
                                                                                LinearLayout type2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.type2);
                                                                                if (type2 != null) {
                                                                                    id = R.id.view19;
                                                                                    // view19 sorts before view2 and view3 by string
                                                                                    // order, which is why it is checked first.
                                                                                    View view19 = ViewBindings.findChildViewById(rootView, R.id.view19);
                                                                                    if (view19 != null) {
                                                                                        id = R.id.view2;
                                                                                        View view2 = ViewBindings.findChildViewById(rootView, R.id.view2);
                                                                                        if (view2 != null) {
                                                                                            id = R.id.view3;
                                                                                            View view3 = ViewBindings.findChildViewById(rootView, R.id.view3);
                                                                                            if (view3 != null) {
                                                                                                id = R.id.xian1;
                                                                                                // xian1 and xian2 are ImageViews, unlike the xianT
                                                                                                // TextViews and xianLayout LinearLayouts that
                                                                                                // follow.
                                                                                                ImageView xian1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.xian1);
                                                                                                if (xian1 != null) {
                                                                                                    id = R.id.xian2;
                                                                                                    ImageView xian2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.xian2);
                                                                                                    if (xian2 != null) {
                                                                                                        // Lookups follow the string order of the names, so
                                                                                                        // xianLayout10, 11 and 12 are checked before
                                                                                                        // xianLayout3. Example: if both xianLayout12 and
                                                                                                        // xianLayout3 were missing, id would be left at
                                                                                                        // R.id.xianLayout12 and the exception would name
                                                                                                        // that view, not xianLayout3.
                                                                                                        id = R.id.xianLayout10;
                                                                                                        LinearLayout xianLayout10 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.xianLayout10);
                                                                                                        if (xianLayout10 != null) {
                                                                                                            id = R.id.xianLayout11;
                                                                                                            LinearLayout xianLayout11 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.xianLayout11);
                                                                                                            if (xianLayout11 != null) {
                                                                                                                id = R.id.xianLayout12;
                                                                                                                LinearLayout xianLayout12 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.xianLayout12);
                                                                                                                if (xianLayout12 != null) {
                                                                                                                    id = R.id.xianLayout3;
                                                                                                                    LinearLayout xianLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.xianLayout3);
                                                                                                                    if (xianLayout3 != null) {
                                                                                                                        id = R.id.xianLayout4;
                                                                                                                        LinearLayout xianLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.xianLayout4);
                                                                                                                        if (xianLayout4 != null) {
                                                                                                                            id = R.id.xianLayout5;
                                                                                                                            LinearLayout xianLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.xianLayout5);
                                                                                                                            if (xianLayout5 != null) {
                                                                                                                                id = R.id.xianLayout6;
                                                                                                                                LinearLayout xianLayout6 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.xianLayout6);
                                                                                                                                if (xianLayout6 != null) {
                                                                                                                                    id = R.id.xianLayout7;
                                                                                                                                    LinearLayout xianLayout7 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.xianLayout7);
                                                                                                                                    if (xianLayout7 != null) {
                                                                                                                                        id = R.id.xianLayout8;
                                                                                                                                        LinearLayout xianLayout8 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.xianLayout8);
                                                                                                                                        if (xianLayout8 != null) {
                                                                                                                                            id = R.id.xianLayout9;
                                                                                                                                            LinearLayout xianLayout9 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.xianLayout9);
                                                                                                                                            if (xianLayout9 != null) {
                                                                                                                                                // The same string ordering applies to xianT. xianT10
                                                                                                                                                // to xianT12 are checked right after xianT1 and
                                                                                                                                                // before xianT2, so a missing xianT11 is reported
                                                                                                                                                // ahead of a missing xianT2.
                                                                                                                                                id = R.id.xianT1;
                                                                                                                                                TextView xianT1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.xianT1);
                                                                                                                                                if (xianT1 != null) {
                                                                                                                                                    id = R.id.xianT10;
                                                                                                                                                    TextView xianT10 = (TextView) ViewBindings.findChildViewById(rootView, R.id.xianT10);
                                                                                                                                                    if (xianT10 != null) {
                                                                                                                                                        id = R.id.xianT11;
                                                                                                                                                        TextView xianT11 = (TextView) ViewBindings.findChildViewById(rootView, R.id.xianT11);
                                                                                                                                                        if (xianT11 != null) {
                                                                                                                                                            id = R.id.xianT12;
                                                                                                                                                            TextView xianT12 = (TextView) ViewBindings.findChildViewById(rootView, R.id.xianT12);
                                                                                                                                                            if (xianT12 != null) {
                                                                                                                                                                id = R.id.xianT2;
                                                                                                                                                                TextView xianT2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.xianT2);
                                                                                                                                                                if (xianT2 != null) {
                                                                                                                                                                    id = R.id.xianT3;
                                                                                                                                                                    TextView xianT3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.xianT3);
                                                                                                                                                                    if (xianT3 != null) {
                                                                                                                                                                        id = R.id.xianT4;
                                                                                                                                                                        TextView xianT4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.xianT4);
                                                                                                                                                                        if (xianT4 != null) {
                                                                                                                                                                            id = R.id.xianT5;
                                                                                                                                                                            TextView xianT5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.xianT5);
                                                                                                                                                                            if (xianT5 != null) {
                                                                                                                                                                                id = R.id.xianT6;
                                                                                                                                                                                TextView xianT6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.xianT6);
                                                                                                                                                                                if (xianT6 != null) {
                                                                                                                                                                                    id = R.id.xianT7;
                                                                                                                                                                                    TextView xianT7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.xianT7);
                                                                                                                                                                                    if (xianT7 != null) {
                                                                                                                                                                                        id = R.id.xianT8;
                                                                                                                                                                                        TextView xianT8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.xianT8);
                                                                                                                                                                                        if (xianT8 != null) {
                                                                                                                                                                                            id = R.id.xianT9;
                                                                                                                                                                                            // This is the 46th and last lookup. If it fails, id
                                                                                                                                                                                            // holds R.id.xianT9 and the method falls through to
                                                                                                                                                                                            // the throw.
                                                                                                                                                                                            TextView xianT9 = (TextView) ViewBindings.findChildViewById(rootView, R.id.xianT9);
                                                                                                                                                                                            if (xianT9 != null) {
                                                                                                                                                                                                // Reached only when all 46 lookups succeeded. The
                                                                                                                                                                                                // cast of rootView to ConstraintLayout happens only
                                                                                                                                                                                                // here, after every child check. A tree that has all
                                                                                                                                                                                                // the IDs but a different root class therefore fails
                                                                                                                                                                                                // at this point with ClassCastException.
                                                                                                                                                                                                return new FragmentShipInspectionBinding((ConstraintLayout) rootView, addTask, back, hide, hideIm, indicator, linearLayout6, look, rightGroup, shipModel, shipRadioSelectList, shipSelect, shipSelectList, shipSelectView, submit, taskList, taskNum, title, type1, type2, view19, view2, view3, xian1, xian2, xianLayout10, xianLayout11, xianLayout12, xianLayout3, xianLayout4, xianLayout5, xianLayout6, xianLayout7, xianLayout8, xianLayout9, xianT1, xianT10, xianT11, xianT12, xianT2, xianT3, xianT4, xianT5, xianT6, xianT7, xianT8, xianT9);
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName turns the tracked id into the
        // full resource name in the form package:type/entry, so a missing hide view produces a
        // message such as "Missing required view with ID: <package>:id/hide".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
