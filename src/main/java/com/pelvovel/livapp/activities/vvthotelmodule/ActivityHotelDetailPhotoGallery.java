/*
 * Shows hotel image URLs, received through the launching intent, as a three-column grid and opens
 * a full-screen slideshow when an image is tapped. onCreate reads the list and, only when it is
 * non-null and non-empty, builds the adapter over that same list and attaches it with a grid
 * layout; otherwise the grid has no adapter. Each bound cell loads its URL with a placeholder and
 * error image. On tap, each cell turns every URL into a photobook image object and opens the
 * slideshow dialog at its own position. The toolbar's left icon acts as back, with repeated taps
 * throttled.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.models.VoResponseUserPhotobookImages;
import com.pelvovel.livapp.Fragments.SlideshowDialogFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ActivityHotelDetailPhotoGallery extends HotelBaseActivity {

    private static final String TAG = ActivityHotelDetailPhotoGallery.class.getSimpleName();
    /**
     * Replaced in onCreate by the intent extra, which is null when the extra is missing; the
     * initial empty list only holds until then.
     */
    ArrayList<String> mArrayListHotelImages = new ArrayList<>();
    @BindView(R.id.activity_hotel_detail_photo_gallery_recyclerview)
    RecyclerView mRecyclerViewPhotoGallery;
    HotelImagesAdapter mHotelImagesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_detail_photo_gallery);
        ButterKnife.bind(this);
        initToolbar();
        mTextViewTitle.setText(getResources().getString(R.string.text_hotel_detail_gallery_title));
        if (getIntent() != null) {
            mArrayListHotelImages = (ArrayList<String>) getIntent().getSerializableExtra("mArrayListHotelImages");
            // With no images no adapter is set, so the RecyclerView shows nothing instead of
            // reading a null list.
            if (mArrayListHotelImages != null && mArrayListHotelImages.size() > 0) {

                mHotelImagesAdapter = new HotelImagesAdapter();
                mHotelImagesAdapter.setHotelImagesArray(mArrayListHotelImages);
                // A span count of 3 puts three images per row; for example, seven images fill rows
                // of 3, 3 and 1.
                GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
                mRecyclerViewPhotoGallery.setLayoutManager(mLayoutManager);
                mRecyclerViewPhotoGallery.setAdapter(mHotelImagesAdapter);

            }
        }
        // throttleFirst passes the first tap and drops any others in the next 1000 ms, so taps at
        // 0, 400 and 1100 ms cause two back presses, at 0 and at 1100.
        RxView.clicks(mImageViewLeft).throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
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
    }

    public class HotelImagesAdapter extends RecyclerView.Adapter<HotelImagesAdapter.ViewHolder> {
        ArrayList<String> mArrayListHotelImages = new ArrayList<>();

        /**
         * Keeps the caller's list reference, not a copy, so the adapter and the activity read the
         * same list.
         */
        void setHotelImagesArray(ArrayList<String> mArrayListHotelImages) {
            this.mArrayListHotelImages = mArrayListHotelImages;

        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_hotel_detail_gallery_image_item_imageview_hotel_image)
            ImageView mImageViewHotelMainImage;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        @NonNull
        @Override
        public HotelImagesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_hotel_detail_gallery_image_item, parent, false);
            return new HotelImagesAdapter.ViewHolder(view);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBindViewHolder(@NonNull HotelImagesAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

            // Null or empty URLs get neither an image load nor a click listener.
            if (mArrayListHotelImages.get(position) != null && !mArrayListHotelImages.get(position).equalsIgnoreCase("")) {

                // The same drawable is shown while loading and when loading fails.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.icon_hotel_default);
                options.error(R.drawable.icon_hotel_default);


                // Passing the activity ties the request to its lifecycle, so Glide stops the load
                // when the activity is destroyed.
                Glide.with(ActivityHotelDetailPhotoGallery.this).setDefaultRequestOptions(options).load(mArrayListHotelImages.get(position)).into(holder.mImageViewHotelMainImage);
                holder.mImageViewHotelMainImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        // Converting the whole list, empty entries included, keeps indices aligned
                        // so the tapped position opens the matching slide; tapping the cell at
                        // position 4 starts the slideshow at the fifth image.
                        ArrayList<VoResponseUserPhotobookImages> mArrayListImages = new ArrayList<>();
                        for (String mStringImageUrl : mArrayListHotelImages) {
                            VoResponseUserPhotobookImages mImage = new VoResponseUserPhotobookImages();
                            mImage.setImage_url(mStringImageUrl);
                            mArrayListImages.add(mImage);
                        }
                        SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance(mArrayListImages, position);
                        // The dialog is shown through the new transaction under the tag
                        // "slideshow".
                        newFragment.show(ft, "slideshow");
                    }
                });


            }
        }


        @Override
        public int getItemCount() {
            // One grid cell per list entry, including entries whose URL is empty.
            return mArrayListHotelImages.size();
        }


    }
}
