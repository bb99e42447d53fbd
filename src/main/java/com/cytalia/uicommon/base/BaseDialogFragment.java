package com.cytalia.uicommon.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog built from its layout: getLayoutId is inflated and handed to initView. The window is
 * centred, sized to its content, without a frame, and dimmed behind.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * This stays 0.6 unless setDimAmount changes it. 0 leaves the background undimmed and 1 makes
     * it fully dark.
     */
    private float dimAmount = 0.6f;

    public abstract int getLayoutId();

    protected abstract void initView(View contentView);

    /** May be called before the window exists; it is applied when the window is set up. */
    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar. Theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated against the container without attaching, because the fragment
        // framework adds the view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        return view;
    }

    protected void initWindow() {
        // This does nothing until the dialog and its window exist, so calling it before the dialog
        // is created has no effect.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        // The transparent background drops the default dialog frame so the layout's own shape
        // shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(dimAmount);
    }

    protected void setupWindow() {
        initWindow();
    }
}
