/*
 * Shows a list of photobook images as a full-screen, swipeable gallery that opens at a chosen
 * photo, with a "n of total" counter. newInstance puts the list and the start index into the
 * arguments, and onCreateView reads them back. onCreateView then attaches the pager adapter and
 * page listener, jumps to the index and fills the counter. The adapter inflates a fresh page per
 * image with its picture and optional caption, and removes pages the pager drops.
 */
package com.pelvovel.livapp.Fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.models.VoResponseUserPhotobookImages;
import com.pelvovel.livapp.views.TextViewRegular;
import com.pelvovel.livapp.views.TouchImageView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class SlideshowDialogFragment extends DialogFragment {
    private String TAG = SlideshowDialogFragment.class.getSimpleName();
    private ViewPager viewPager;
    private MyViewPagerAdapter myViewPagerAdapter;
    private TextView lblCount;
    ArrayList<VoResponseUserPhotobookImages> mVoResponseUserPhotobookImages;
    int mIntClickedPosition = 0;

    public SlideshowDialogFragment() {
    }

    public static SlideshowDialogFragment newInstance(final ArrayList<VoResponseUserPhotobookImages> mVoResponseUserPhotobookImages, final int mIntClickedPosition) {
        SlideshowDialogFragment fragment = new SlideshowDialogFragment();
        // Supply the images and the clicked position as arguments.
        Bundle args = new Bundle();
        // The list travels in the arguments Bundle as a Serializable and is cast back to the same
        // ArrayList type in onCreateView.
        args.putSerializable("mVoResponseUserPhotobookImages", mVoResponseUserPhotobookImages);
        args.putInt("mIntClickedPosition", mIntClickedPosition);
        fragment.setArguments(args);

        return fragment;
    }

    private void setCurrentItem(int position) {
        // Passing false skips the scroll animation, so the gallery appears directly on the clicked
        // photo.
        viewPager.setCurrentItem(position, false);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_liv_photobook_gallery, container, false);
        viewPager = view.findViewById(R.id.activity_liv_photobook_gallery_viewpager);
        lblCount = view.findViewById(R.id.activity_liv_photobook_gallery_textview_count);

        // For getting arguments passed in newInstance method
        mVoResponseUserPhotobookImages = (ArrayList<VoResponseUserPhotobookImages>) getArguments().getSerializable("mVoResponseUserPhotobookImages");
        // The adapter and counter both read this list, so it must be loaded before the adapter is
        // set. ViewPager clamps an out-of-range index to the first or last page.
        mIntClickedPosition = getArguments().getInt("mIntClickedPosition");

        myViewPagerAdapter = new MyViewPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
        // The listener is added before setCurrentItem, so jumping to a nonzero index sets the
        // counter; opening at index 0 fires no selection, so the counter is set directly below.
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
        setCurrentItem(mIntClickedPosition);
        viewPagerPageChangeListener.onPageSelected(viewPager.getCurrentItem());

        return view;
    }

    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Positions are zero-based, so the count adds one: for 5 images at position 2 the
            // label reads "3 of 5".
            lblCount.setText((position + 1) + " of " + mVoResponseUserPhotobookImages.size());
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate. The full-screen, title-less theme lets the gallery cover the screen.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        MyViewPagerAdapter() {
        }

        @SuppressLint("CheckResult")
        @NotNull
        @Override
        public Object instantiateItem(@NotNull ViewGroup container, int position) {
            // The inflater comes from the host activity, so pages can only be built while the
            // fragment is attached.
            layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.raw_photobook_slider_item, container, false);

            TouchImageView imageViewPreview = view.findViewById(R.id.raw_photobook_slider_item_imageview);
            TextViewRegular textViewImageCaption = view.findViewById(R.id.raw_photobook_slider_item_textview_photo_caption);

            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.icon_default_profile);
            options.error(R.drawable.icon_default_profile);

            // The profile icon shows while the image loads and stays if the load fails.
            Glide.with(getContext()).setDefaultRequestOptions(options).load(mVoResponseUserPhotobookImages.get(position).getImage_url()).into(imageViewPreview);

            // Without a non-empty caption, the caption view keeps whatever text its layout gives
            // it.
            if (mVoResponseUserPhotobookImages.get(position).getCaption() != null && !mVoResponseUserPhotobookImages.get(position).getCaption().equalsIgnoreCase("")) {
                textViewImageCaption.setText(mVoResponseUserPhotobookImages.get(position).getCaption());
            }

            // PagerAdapter expects instantiateItem to attach its page and return a key; here the
            // key is the page view itself.
            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            return mVoResponseUserPhotobookImages.size();
        }

        @Override
        public boolean isViewFromObject(@NotNull View view, @NotNull Object obj) {
            // Because instantiateItem returns the page view as its key, an identity check is
            // enough to match them.
            return view == obj;
        }

        @Override
        public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
            // The removed page is not kept for reuse, so swiping back to it inflates and loads it
            // again.
            container.removeView((View) object);
        }
    }
}
