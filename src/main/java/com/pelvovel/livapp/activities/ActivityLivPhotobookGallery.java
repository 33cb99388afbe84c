/*
 * Shows a list of photobook images as a swipeable pager that opens on the image the caller picked.
 * onCreate reads the image list and the start position from the launching Intent. It makes the
 * base class's left toolbar image go back. It gives the list to the inner pager adapter only when
 * the list is non-empty. The adapter inflates one page per list entry on demand, filling in an
 * image loaded by Glide and an optional caption, and removes the page when the pager discards it.
 */
package com.pelvovel.livapp.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.models.VoResponseUserPhotobookImages;
import com.pelvovel.livapp.views.TextViewRegular;
import com.pelvovel.livapp.views.TouchImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ActivityLivPhotobookGallery extends BaseActivity {
    /**
     * Debug Tag
     */
    private static final String CLASS_NAME = ActivityLivPhotobookGallery.class.getSimpleName();

    /**
     * View Binding
     */
    @BindView(R.id.activity_liv_photobook_gallery_viewpager)
    ViewPager mViewPagerGallery;

    /**
     * Variables
     */
    MyPhotobookGalleryAdapter mMyPhotobookGalleryAdapter;
    /**
     * Stays null when the Intent lacks the list extra; onCreate then leaves the pager without an
     * adapter.
     */
    ArrayList<VoResponseUserPhotobookImages> mVoResponseUserPhotobookImages;
    /**
     * Index of the page shown first; it stays 0 unless the Intent also carries the list.
     */
    int mIntClickedPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liv_photobook_gallery);
        ButterKnife.bind(this);
        // Runs before mTextViewTitle and mImageViewLeft are used below; neither field is declared
        // in this class.
        initToolbar();

        mTextViewTitle.setText(getResources().getText(R.string.text_home_liv_free));

        if (getIntent().getExtras() != null) {
            // The position is read only inside this check, so a position sent without the list is
            // ignored.
            if (getIntent().hasExtra("mVoResponseUserPhotobookImages")) {
                //noinspection unchecked
                mVoResponseUserPhotobookImages = (ArrayList<VoResponseUserPhotobookImages>) getIntent().getSerializableExtra("mVoResponseUserPhotobookImages");
                mIntClickedPosition = getIntent().getIntExtra("mIntClickedPosition", 0);
            }
        }

        // throttleFirst lets the first tap through and drops further taps for one second, so taps
        // at 0 ms and 400 ms call onBackPressed once, while a tap at 1200 ms passes again.
        RxView
                .clicks(mImageViewLeft)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        /*Setting up the gallery*/
        if (mVoResponseUserPhotobookImages != null) {
            // An empty list also gets no adapter, so the pager stays blank.
            if (mVoResponseUserPhotobookImages.size() > 0) {
                mMyPhotobookGalleryAdapter = new MyPhotobookGalleryAdapter(ActivityLivPhotobookGallery.this, mVoResponseUserPhotobookImages);
                mViewPagerGallery.setAdapter(mMyPhotobookGalleryAdapter);
                // Set after the adapter so the pager has pages to move to; with
                // mIntClickedPosition 3 the fourth image opens first.
                mViewPagerGallery.setCurrentItem(mIntClickedPosition);
            }
        }
    }


    /* Adapter For Photobook Slider */
    public class MyPhotobookGalleryAdapter extends PagerAdapter {
        LayoutInflater layoutInflater;
        Context context;
        /**
         * The constructor stores the reference the activity passed in, so any change to this list
         * must be followed by notifyDataSetChanged before the pager sees it.
         */
        ArrayList<VoResponseUserPhotobookImages> mVoResponseUserPhotobookImages;

        MyPhotobookGalleryAdapter(Context context, ArrayList<VoResponseUserPhotobookImages> mArrVoUserImages) {
            this.context = context;
            this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.mVoResponseUserPhotobookImages = mArrVoUserImages;
        }

        @Override
        public int getCount() {
            return mVoResponseUserPhotobookImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are keyed by their own root view, which instantiateItem returns; the cast
            // requires that root to be a RelativeLayout.
            return view == ((RelativeLayout) object);
        }

        @SuppressLint("CheckResult")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
            final View itemView = layoutInflater.inflate(R.layout.raw_photobook_slider_item, container, false);

            final TouchImageView imageView = itemView.findViewById(R.id.raw_photobook_slider_item_imageview);
            TextViewRegular textViewCaption = itemView.findViewById(R.id.raw_photobook_slider_item_textview_photo_caption);

            // A null entry still yields a page, inflated but with neither image nor caption filled
            // in.
            if (mVoResponseUserPhotobookImages.get(position) != null) {
                // A null or empty URL skips Glide and shows the default drawable directly;
                // otherwise the same drawable is shown while loading and if the load fails.
                if ((mVoResponseUserPhotobookImages.get(position).getImage_url() != null) && (!mVoResponseUserPhotobookImages.get(position).getImage_url().equalsIgnoreCase(""))) {
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions = requestOptions.placeholder(R.drawable.icon_default_profile);
                    requestOptions = requestOptions.error(R.drawable.icon_default_profile);

                    Glide.with(getApplicationContext())
                            .setDefaultRequestOptions(requestOptions)
                            .load(mVoResponseUserPhotobookImages.get(position).getImage_url())
                            .into(imageView);
                } else
                    imageView.setImageResource(R.drawable.icon_default_profile);

                // A null or empty caption leaves the caption view as the layout defines it.
                if ((mVoResponseUserPhotobookImages.get(position).getCaption() != null) && (!mVoResponseUserPhotobookImages.get(position).getCaption().equalsIgnoreCase(""))) {
                    textViewCaption.setText(mVoResponseUserPhotobookImages.get(position).getCaption());
                }
            }
            // ViewPager expects instantiateItem to attach the page it returns to the container.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Detaches the page that instantiateItem returned; the same RelativeLayout cast
            // applies.
            container.removeView((RelativeLayout) object);
        }
    }
}
