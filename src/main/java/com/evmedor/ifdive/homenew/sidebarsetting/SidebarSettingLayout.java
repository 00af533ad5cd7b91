/*
 * Custom view for a settings sidebar: a pager whose pages are picked by three tab images, each
 * with an underline that marks the selected one. Construction inflates the layout, onFinishInflate
 * binds the views, and onBeforeAttach injects the camera repository and event bus and builds the
 * component that createPresenter later uses. show reads camera features and params, builds the
 * pager adapter, slides the view in and subscribes to the event bus; hide unsubscribes, slides the
 * view out and posts a UI update tag. While the sidebar is shown, touch and key input goes to the
 * page that selectedTab names.
 */
package com.evmedor.ifdive.homenew.sidebarsetting;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.bean.CameraFeature;
import com.evmedor.ifdive.data.camera.bean.CameraFeatureVideo;
import com.evmedor.ifdive.data.camera.bean.CameraParams;
import com.evmedor.ifdive.data.camera.bean.CameraVideoParam;
import com.evmedor.ifdive.homenew.HomeNewActivity;
import com.evmedor.ifdive.homenew.sidebarsetting.viewpager.SidebarPagerAdapter;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.view.NoScrollViewPager;
import com.evmedor.ifdive.utils.widgets.MvpConstraintLayout;
import com.lzy.okgo.OkGo;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.storage.KeyValueStore;

/**
 * Slide-in settings sidebar with three tabs over a pager. AppConfig.isSidebarShown serves as the "sidebar
 * shown" flag shared by show and hide.
 */
public class SidebarSettingLayout extends MvpConstraintLayout<SidebarSettingView, SidebarSettingPresenter> implements SidebarSettingView {

    @Inject
    public CameraRepository cameraManager;

    @Inject
    public EventBus eventBus;
    /**
     * Built in onBeforeAttach and read by createPresenter, so that hook must run first or a
     * NullPointerException follows.
     */
    private SidebarSettingComponent component;
    private CameraVideoParam videoParam = new CameraVideoParam();
    /**
     * Kept for toasts and animations, and cast to HomeNewActivity in show, so the sidebar must
     * live in that activity.
     */
    private Context context;
    @BindView(R.id.sidebar_viewpager)
    public NoScrollViewPager sidebar_viewpager;
    @BindView(R.id.tab_1)
    public ImageView  tab_1;
    @BindView(R.id.tab_1_underline)
    public View tab_1_underline;
    @BindView(R.id.tab_2)
    public ImageView tab_2;
    @BindView(R.id.tab_2_underline)
    public View tab_2_underline;
    @BindView(R.id.tab_3)
    public ImageView tab_3;
    @BindView(R.id.tab_3_underline)
    public View tab_3_underline;
    private CameraFeature cameraFeature;
    private CameraParams cameraParams;
    private SidebarPagerAdapter pagerAdapter;
    /**
     * Index of the current pager page, written by the page listener and passed to the adapter when
     * touch and key events are routed.
     */
    private int selectedTab = 0;
    private CameraFeatureVideo featureVideo;

    /**
     * Every constructor inflates layout_sidebar_setting into this view, so its children exist
     * before binding.
     */
    public SidebarSettingLayout(Context context) {
        super(context);
        initView(context);
    }

    public SidebarSettingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SidebarSettingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Keeps selectedTab and the tab images in step with the page the pager selects, including
     * selections made by setCurrentItem from a tab click or a bus event.
     */
    private void setupPageListener() {
        sidebar_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageSelected(int position) {
                selectedTab = position;
                updateTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

        });

    }
    private void playInAnimation() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pay_dialog_in_anim);
        this.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Visibility drops to GONE only when the animation ends. Until then show still sees VISIBLE
     * and returns early.
     */
    private void playOutAnimation() {

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pay_dialog_out_anim);
        this.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Shows the selected image and a visible underline for the given page, and the unselected
     * images with INVISIBLE underlines for the other two; INVISIBLE keeps the underline's space in
     * the layout. tab_1 uses the ic2 images and tab_2 the ic1 images. A position outside 0 to 2
     * leaves the tabs unchanged.
     */
    private void updateTabs(int position) {

        switch (position) {
            case 0:
                tab_1.setImageResource(R.mipmap.home_setting_tab_ic2_selected);
                tab_2.setImageResource(R.mipmap.home_setting_tab_ic1_unselected);
                tab_3.setImageResource(R.mipmap.home_setting_tab_ic3_unselected);
                tab_1_underline.setVisibility(View.VISIBLE);
                tab_2_underline.setVisibility(View.INVISIBLE);
                tab_3_underline.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tab_1.setImageResource(R.mipmap.home_setting_tab_ic2_unselected);
                tab_2.setImageResource(R.mipmap.home_setting_tab_ic1_selected);
                tab_3.setImageResource(R.mipmap.home_setting_tab_ic3_unselected);
                tab_1_underline.setVisibility(View.INVISIBLE);
                tab_2_underline.setVisibility(View.VISIBLE);
                tab_3_underline.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tab_1.setImageResource(R.mipmap.home_setting_tab_ic2_unselected);
                tab_2.setImageResource(R.mipmap.home_setting_tab_ic1_unselected);
                tab_3.setImageResource(R.mipmap.home_setting_tab_ic3_selected);
                tab_1_underline.setVisibility(View.INVISIBLE);
                tab_2_underline.setVisibility(View.INVISIBLE);
                tab_3_underline.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initView(Context context) {
        this.context = context;
        inflate(getContext(), R.layout.layout_sidebar_setting, this);
    }
    /**
     * pagerAdapter is created in show, so this and handleKeyEvent need show to have succeeded at
     * least once. The event is always reported as consumed.
     */
    public boolean handleTouchEvent(MotionEvent event){
        pagerAdapter.dispatchTouchEvent(event,selectedTab);
        return true;
    }
    public boolean handleKeyEvent(int keyCode, KeyEvent event){
        pagerAdapter.dispatchKeyEvent(keyCode,event,selectedTab);
        return true;
    }
    /**
     * Reverses show: clears the flag, refreshes the first page and posts the ISO/white-balance UI
     * update tag.
     */
    @Override
    public void hide() {
        // the flag is set while the sidebar is shown
        if(!AppConfig.isSidebarShown)return;
        // Unregistering first stops tab-switch events from moving the pager while the view slides
        // out.
        eventBus.unregister(this);
        playOutAnimation();
        // Clearing the flag now makes a second hide during the out animation return early.
        AppConfig.isSidebarShown=false;
        pagerAdapter.refreshFirstFragment();
        // Posted after unregistering, so this layout is not among the receivers.
        eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.camera.update.iso.wb.ui"));
    }

    @Override
    public void show() {
        // A second show while visible, or during the out animation, does nothing.
        if(getVisibility()== View.VISIBLE)return;
        // Both values come from the camera repository. A null for either one means there is no
        // camera data yet, and show stops after the toast without touching the pager or the
        // visibility.
        cameraFeature = cameraManager.getFeatures();
        cameraParams=cameraManager.getParams();
        if(cameraFeature==null||cameraParams==null){
            Toast.makeText(context,R.string.connect_machine_first,Toast.LENGTH_SHORT).show();
            return;
        }
        tab_1.setVisibility(View.VISIBLE);
        tab_2.setBackgroundResource(R.drawable.selector_commom_bg);
        onClicktab_1(null);
        // A fresh adapter is built on each show from the fragment manager of the HomeNewActivity
        // this view lives in; any other activity type throws ClassCastException here.
        pagerAdapter= new SidebarPagerAdapter(((HomeNewActivity)context).getSupportFragmentManager(),0);
        sidebar_viewpager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current page alive instead of rebuilding
        // them as the selection moves.
        sidebar_viewpager.setOffscreenPageLimit(3);
        setupPageListener();
        setVisibility(View.VISIBLE);
        playInAnimation();
        AppConfig.isSidebarShown=true;
        // Registered last, after the view is visible and the flag is set. The visibility check at
        // the top stops this from running twice while the sidebar is shown, and EventBus would
        // reject a second registration.
        eventBus.register(this);

    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Fills the @BindView fields and the click handlers; until this runs, the tab and pager
        // fields are null.
        ButterKnife.bind(this, this);
    }

    @Override
    public void onBeforeAttach() {
        component= DaggerSidebarSettingComponent.builder()
                .appComponent(App.getAppComponent())
                .build();
        component.inject(this);
    }

    @Override
    public SidebarSettingPresenter createPresenter() {
        return component.presenter();
    }

    @Override
    public boolean isReconnectEnabled() {
        // Reads the stored reconnect preference and falls back to true when nothing has been saved
        // under that key.
        return KeyValueStore.getInstance().getBoolean(getResources().getString(R.string.pref_camera_reconnect_key), true);
    }

    public void cancelRequests() {
        // Cancels any OkGo requests tagged with this view instance.
        OkGo.getInstance().cancelTag(this);
    }
    @OnClick(R.id.left_space)
    public void onClickleft_space(View view) {
        // A tap on left_space closes the sidebar through hide, which does nothing when the sidebar
        // is not shown.
        hide();
    }

    @OnClick(R.id.tab_1)
    public void onClicktab_1(View view) {
        // The animated setCurrentItem triggers the page listener whenever the page changes, and
        // the listener updates selectedTab and the tab images.
        sidebar_viewpager.setCurrentItem(0,true);
    }

    @OnClick(R.id.tab_2)
    public void onClicktab_2(View view) {
        sidebar_viewpager.setCurrentItem(1,true);
    }

    @OnClick(R.id.tab_3)
    public void onClicktab_3(View view) {
        sidebar_viewpager.setCurrentItem(2,true);
    }
    /**
     * Delivered on the main thread, so it can change the pager directly. For the switch tag the
     * data must be an Integer: 1 selects page 0, 2 selects page 1, and any other number, such as 3
     * or 0, selects page 2. Null or non-Integer data throws on the cast, a null tag throws in the
     * string switch, and other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage msg) {
        switch (msg.getTag()) {
            case "com.evmedor.ifdive.data.camera.switch.sidebar.tag":
                int position = (Integer) (msg.getData());
                if (position == 1) {
                    onClicktab_1(null);
                } else if (position == 2) {
                    onClicktab_2(null);
                } else {
                    onClicktab_3(null);
                }
                break;
        }
    }



}
