/*
 * Shows one onboarding page bound to an OnboardingModel, and tints the status bar with that page's
 * colour when the page becomes visible. newInstance puts the model and position into the argument
 * Bundle, and onCreate reads them back. onCreateView then binds the model to the layout, whose
 * image attribute goes through the setImage binding adapter. The model read in onCreate must be
 * non-null, because onCreateView and setUserVisibleHint both dereference it.
 */
package com.zennolor.arbohub.intro.ui;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.OnboardingBinding;
import com.zennolor.arbohub.intro.model.OnboardingModel;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link OnboardingFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OnboardingFragment extends Fragment {

    OnboardingBinding binding;
    private OnboardingModel model;

    public OnboardingFragment() {

    }

    /**
     * Passing data through setArguments rather than a constructor lets the framework restore it
     * when it recreates the fragment through the empty constructor.
     */
    public static OnboardingFragment newInstance(int position, Context context, OnboardingModel model) {
        OnboardingFragment fragment = new OnboardingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("model", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enables loading vector drawables from resource ids, such as the page image set through
        // setImage.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Context context = getActivity();

        int position = getArguments().getInt("position", 0);
        model = (OnboardingModel) getArguments().getSerializable("model");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = (OnboardingBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding, container, false);

        binding.setOnboarding(model);

        binding.title.setTextColor(model.textColor);

        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        //apply this page's status bar colour once the page is visible
        if (isVisibleToUser && binding != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getActivity().getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(model.color);
            }
        }
    }

    /**
     * Set image resource for image view
     *
     * @param view  view
     * @param image drawable id of image resource
     */
    @BindingAdapter("bind:image")
    public static void setImage(AppCompatImageView view, int image) {
        // Lets the layout's image attribute take a drawable id, such as OnboardingModel.image, and
        // apply it to the view.
        view.setImageResource(image);
    }
}
