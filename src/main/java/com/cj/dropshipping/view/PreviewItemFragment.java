/*
 * Builds a black page in code that holds one full-size ImageView, then loads the item given to
 * newInstance into it once the view exists. One touch listener on the root passes every event to a
 * ScaleGestureDetector and to a GestureDetector. Pinching scales the image between 1x and
 * MAX_SCALE. A confirmed single tap goes to the attached listener, and a double tap calls
 * resetView. The listener is held only between onAttach and onDetach.
 */
package com.cj.dropshipping.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import moudle.cj.common.utils.ImageLoader;

/**
 * One page of the image preview: shows the image at a path or URL, zooms with two fingers and
 * reports a single tap to the hosting activity, which must implement OnFragmentInteractionListener.
 */
public class PreviewItemFragment extends Fragment {

    /**
     * Key under which newInstance stores the item and onViewCreated reads it back.
     */
    private static final String ARGS_ITEM = "args_item";
    /**
     * Upper bound of the pinch zoom; the lower bound, 1, is fixed in onScale.
     */
    private static final float MAX_SCALE = 4f;

    private ImageView imageView;
    private OnFragmentInteractionListener mListener;

    public interface OnFragmentInteractionListener {
        void onClick();
    }

    /**
     * The item goes into the arguments Bundle, not a field, so it is still there when the system
     * re-creates the fragment.
     */
    public static PreviewItemFragment newInstance(String item) {
        PreviewItemFragment fragment = new PreviewItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_ITEM, item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null, so single taps are
        // still consumed but do nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a tap arriving after detach is not passed to an activity the fragment no
        // longer belongs to.
        mListener = null;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout rootView = new FrameLayout(inflater.getContext());
        rootView.setBackgroundColor(Color.BLACK);
        imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        rootView.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(inflater.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // scaleX stands for the current zoom because X and Y are always set
                        // together. For example, at 3x a factor of 1.5 gives 4.5, which is clamped
                        // to 4, and at 1x a factor of 0.8 gives 0.8, which is raised to 1.
                        float scale = Math.max(1f, Math.min(MAX_SCALE, imageView.getScaleX() * detector.getScaleFactor()));
                        imageView.setScaleX(scale);
                        imageView.setScaleY(scale);
                        return true;
                    }
                });
        // onSingleTapConfirmed fires only after the double-tap timeout passes with no second tap,
        // so a double tap resets the zoom without also calling onClick.
        final GestureDetector tapDetector = new GestureDetector(inflater.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mListener != null) {
                    mListener.onClick();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                resetView();
                return true;
            }
        });
        // Returning true keeps the rest of each gesture coming to this view, and both detectors
        // see every event, so pinch and tap detection run side by side.
        rootView.setOnTouchListener((v, event) -> {
            scaleDetector.onTouchEvent(event);
            tapDetector.onTouchEvent(event);
            return true;
        });
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the item is null, and that null is passed on to ImageLoader as it is.
        String item = getArguments() != null ? getArguments().getString(ARGS_ITEM) : null;
        ImageLoader.loadUnknownTypeImage(getContext(), item, imageView, true);
    }

    /**
     * Back to the unzoomed image, as when the page is left.
     */
    public void resetView() {
        // imageView is null until onCreateView has run, so an early call does nothing.
        if (imageView != null) {
            imageView.setScaleX(1f);
            imageView.setScaleY(1f);
        }
    }
}
