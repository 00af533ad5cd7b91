// Stand-in for EtsyBlur (com.ms-square:etsyblur, not served by Maven Central): a dialog fragment that blurs the activity behind it.
package com.ms_square.etsyblur;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class BlurDialogFragment extends DialogFragment {

    private ImageView blurImageView;

    /** Subclasses return their own settings. */
    public BlurConfig blurConfig() {
        return new BlurConfig.Builder().build();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (blurImageView == null) {
            showBlur();
        }
    }

    private void showBlur() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        final ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || content.getWidth() == 0 || content.getHeight() == 0) {
            return;
        }
        final BlurConfig config = blurConfig();
        int factor = Math.max(1, config.downScaleFactor());
        final Bitmap bitmap = Bitmap.createBitmap(Math.max(1, content.getWidth() / factor),
                Math.max(1, content.getHeight() / factor), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / factor, 1f / factor);
        content.draw(canvas);
        blurImageView = new ImageView(activity);
        blurImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        content.addView(blurImageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final ImageView target = blurImageView;
        Runnable blur = new Runnable() {
            @Override
            public void run() {
                BoxBlur.blur(bitmap, config.radius());
                new Canvas(bitmap).drawColor(config.overlayColor());
                target.post(new Runnable() {
                    @Override
                    public void run() {
                        target.setImageBitmap(bitmap);
                    }
                });
            }
        };
        AsyncPolicy policy = config.asyncPolicy();
        if (policy != null && policy.shouldAsync(bitmap.getWidth(), bitmap.getHeight())) {
            new Thread(blur, "EtsyBlur").start();
        } else {
            blur.run();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (blurImageView != null) {
            final View view = blurImageView;
            blurImageView = null;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                }
            });
        }
    }
}
