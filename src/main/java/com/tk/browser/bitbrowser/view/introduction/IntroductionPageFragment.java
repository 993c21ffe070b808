/*
 * The drawable id travels in the fragment's arguments and not in a field, so a fragment the system
 * recreates still knows its picture.
 */
package com.tk.browser.bitbrowser.view.introduction;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One introduction slide: a full-size image of the drawable passed as the "PAGE" argument.
 */
public class IntroductionPageFragment extends Fragment {

    static IntroductionPageFragment newInstance(int drawableRes) {
        IntroductionPageFragment fragment = new IntroductionPageFragment();
        Bundle args = new Bundle();
        args.putInt("PAGE", drawableRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getActivity());
        // FIT_XY stretches the picture to fill the view, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(getArguments().getInt("PAGE"));
        return imageView;
    }
}
