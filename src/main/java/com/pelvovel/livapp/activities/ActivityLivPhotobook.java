/*
 * Shows a member's photobook. onCreate fetches it over the API and fills the posted count,
 * username and a three-column grid. Membership type "17" gets a fixed grid of nine placeholder
 * cells and a message. Any other type gets the real images through LivPhotobookAdapter. That
 * adapter adds a trailing load-more cell while it holds fewer images than mIntTotalPhotosToLoad,
 * the count set from the first response. Tapping that cell calls LoadMoreUserPhotobookPhotos with
 * the number of images held as the offset, and the new page is appended to the same adapter.
 * Tapping an image opens a slideshow at that position.
 */
package com.pelvovel.livapp.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.Fragments.SlideshowDialogFragment;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.models.VoResponseUserPhotobook;
import com.pelvovel.livapp.models.VoResponseUserPhotobookImages;
import com.pelvovel.livapp.views.TextViewBold;
import com.pelvovel.livapp.views.TextViewRegular;
import com.pelvovel.livapp.views.TextViewSemiBold;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ActivityLivPhotobook extends BaseActivity {
    private static final String CLASS_NAME = "ActivityLivPhotobook";
    /**
     * Created on the first non-empty image response and then reused, so every later page is
     * appended to the same list rather than replacing it.
     */
    LivPhotobookAdapter mLivPhotobookAdapter;
    @BindView(R.id.activity_liv_photobook_linear_error_main)
    LinearLayout mLinearLayoutErrorsMain;
    @BindView(R.id.activity_liv_photobook_scrollview_main)
    NestedScrollView mNestedScrollViewMain;
    @BindView(R.id.activity_liv_photobook_textview_needed_count_for_next_photobook)
    TextViewRegular mTextViewNeededCountForNextPhotobook;
    @BindView(R.id.activity_liv_photobook_linear_photos_main)
    LinearLayout mLinearLayoutPhotosMain;
    @BindView(R.id.activity_liv_photobook_textview_total_posted_count)
    TextViewRegular mTextViewTotalPostedCount;
    @BindView(R.id.activity_liv_photobook_textview_username)
    TextViewBold mTextViewUsername;
    @BindView(R.id.activity_liv_photobook_recyclerview_user_photobook)
    RecyclerView mRecyclerViewUserPhotobook;
    @BindView(R.id.activity_liv_photobook_textview_message)
    TextViewSemiBold mTextViewMessage;

    LivPhotobookAccessMemberAdapter mLivPhotobookAccessMemberAdapter;

    /**
     * Read from preferences in onCreate before the fetch starts; the value "17" selects the
     * placeholder branch of the fetch response.
     */
    String mStringMemberType;
    /**
     * Total images available, parsed from the response's nextphoto field; it stays 0 until a fetch
     * succeeds, so no load-more cell appears before then.
     */
    int mIntTotalPhotosToLoad = 0;
    /**
     * Images per printed photobook, used as the modulus when working out how many more photos the
     * next book needs.
     */
    int mIntPhotosNeededToPrint = 59;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liv_photobook);

        // Must follow setContentView so that the @BindView fields can find their views in the
        // inflated layout.
        ButterKnife.bind(this);

        //get Member Type
        mStringMemberType = mUtility.getAppPrefString("pref_user_membership_type");

        initToolbarForLiv();
        initNavigationDrawer();

        mToolbar.setVisibility(View.VISIBLE);

        // Both views come from BaseActivity and are shown only after the toolbar and drawer setup
        // calls.
        mImageViewLeft.setVisibility(View.VISIBLE);

        // Offline, no request is made and only the error dialog appears, so the photobook views
        // keep their layout defaults.
        if(mUtility.haveInternet()) {
            FetchUserLivPhotobook();
        }else{
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_no_internet));
        }
    }

    /**
     * Posts the member id, club id and csrf token, then fills the screen from the single response
     * on the main thread. The progress dialog is hidden in onComplete or onError.
     */
    public void FetchUserLivPhotobook(){

        mUtility.ShowProgress(false);

        Map<String, String> mStringMap = new HashMap<>();
        mStringMap.put("member_id",mUtility.getAppPrefString("pref_user_customer_id"));
        mStringMap.put("club_id","51");
        mStringMap.put("csrf_token",getResources().getString(R.string.csrf_token));

        // takeUntil ends the stream after one minute without a response, and onErrorResumeNext
        // turns request errors into an empty stream. A failed or slow call therefore just
        // completes, which hides the progress dialog and leaves the screen unchanged. The flatMap
        // re-emits each response unchanged.
        mUtility.mApiService.fetchUserPhotobook(mStringMap).takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<VoResponseUserPhotobook, ObservableSource<VoResponseUserPhotobook>>() {
                    @Override
                    public ObservableSource<VoResponseUserPhotobook> apply(VoResponseUserPhotobook response) throws Exception {
                        return Observable.just(response);
                    }
                })
                .subscribe(new Observer<VoResponseUserPhotobook>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(VoResponseUserPhotobook response) {

                        // Only a non-null response makes the scroll view visible; a null one
                        // leaves the screen untouched.
                        if (response != null) {
                            mNestedScrollViewMain.setVisibility(View.VISIBLE);
                            // Success is the string "1", compared ignoring case; any other value
                            // shows the error layout instead of the photos.
                            if(response.getSuccess() != null && response.getSuccess().equalsIgnoreCase("1")){

                                mLinearLayoutPhotosMain.setVisibility(View.VISIBLE);
                                mLinearLayoutErrorsMain.setVisibility(View.GONE);

                                // Every type except "17" shows the real images with a load-more
                                // count; type "17" falls to the placeholder branch.
                                if(!mStringMemberType.equalsIgnoreCase("17")){
                                    if(response.getTotalposted() != null && !response.getTotalposted().equalsIgnoreCase("")){
                                        mTextViewTotalPostedCount.setText(response.getTotalposted());
                                    }
                                    if(response.getNextphoto() != null && !response.getNextphoto().equalsIgnoreCase("")){

                                        // A non-numeric nextphoto makes parseInt throw
                                        // NumberFormatException. The parsed value also sets how
                                        // many cells LivPhotobookAdapter reports.
                                        mIntTotalPhotosToLoad = Integer.parseInt(response.getNextphoto());
                                        // Photos still needed to fill the current book. For
                                        // example, 70 photos gives 70 % 59 = 11, so 59 - 11 = 48.
                                        // Exactly 59 gives 59 - 0 = 59, a whole next book.
                                        int mIntRemPhotosToPrint = mIntPhotosNeededToPrint - (mIntTotalPhotosToLoad % mIntPhotosNeededToPrint);
                                        if(mIntRemPhotosToPrint > 0)
                                            mTextViewNeededCountForNextPhotobook.setText(String.valueOf(mIntRemPhotosToPrint));
                                        else
                                            mTextViewNeededCountForNextPhotobook.setText("0");
                                    }
                                    if(response.getOwner_username() != null && !response.getOwner_username().equalsIgnoreCase("")){
                                            mTextViewUsername.setText(getResources().getString(R.string.text_liv_photobook_instragram_id,response.getOwner_username()));
                                    }
                                    // An absent or empty image list leaves the grid as it is.
                                    if(response.getImageurl() != null && response.getImageurl().size() > 0){
                                        ShowLog(CLASS_NAME,"Fetched Images Size",String.valueOf(response.getImageurl().size()));

                                        // A second successful fetch appends its images to those
                                        // already held, because setPhotobookImages adds rather
                                        // than replaces.
                                        if(mLivPhotobookAdapter != null){
                                            mLivPhotobookAdapter.setPhotobookImages(response.getImageurl());
                                            mLivPhotobookAdapter.notifyDataSetChanged();
                                        }else{
                                            mLivPhotobookAdapter = new LivPhotobookAdapter();
                                            mLivPhotobookAdapter.setPhotobookImages(response.getImageurl());

                                            // Three columns per row; the same layout is used by
                                            // the load-more path and the placeholder branch.
                                            GridLayoutManager mGridLayoutManagerPhotobook = new GridLayoutManager(ActivityLivPhotobook.this, 3);
                                            mRecyclerViewUserPhotobook.setLayoutManager(mGridLayoutManagerPhotobook);

                                            mRecyclerViewUserPhotobook.setAdapter(mLivPhotobookAdapter);
                                        }
                                    }

                                }else{
                                    // This branch hides the needed-count view and shows the posted
                                    // count, username and a fixed placeholder grid instead of real
                                    // images.
                                    mTextViewNeededCountForNextPhotobook.setVisibility(View.GONE);
                                    if(response.getTotalposted() != null && !response.getTotalposted().equalsIgnoreCase("")){
                                        mTextViewTotalPostedCount.setText(response.getTotalposted());
                                    }
                                    if(response.getOwner_username() != null && !response.getOwner_username().equalsIgnoreCase("")){
                                        mTextViewUsername.setText(getResources().getString(R.string.text_liv_photobook_instragram_id,response.getOwner_username()));
                                    }

                                    //Photos Array
                                    Integer imgs[] = {
                                            R.drawable.ract_bg,
                                            R.drawable.ract_bg,
                                            R.drawable.ract_bg,
                                            R.drawable.ract_bg,
                                            R.drawable.ract_bg,
                                            R.drawable.ract_bg,
                                            R.drawable.ract_bg,
                                            R.drawable.ract_bg,
                                            R.drawable.ract_bg,
                                    };

                                    // Replaces the message text with the member notice for this
                                    // branch.
                                    mTextViewMessage.setText(getResources().getString(R.string.text_photobook_member));
                                    mTextViewMessage.setAllCaps(false);
                                    // setPadding takes raw pixels, so the 40 is not scaled to
                                    // screen density.
                                    mTextViewMessage.setPadding(40,40,40,40);



                                    GridLayoutManager mGridLayoutManagerPhotobook = new GridLayoutManager(ActivityLivPhotobook.this, 3);
                                    mRecyclerViewUserPhotobook.setLayoutManager(mGridLayoutManagerPhotobook);

                                    // The nine-entry imgs array gives nine placeholder cells,
                                    // three rows in the three-column grid. A new adapter is
                                    // created on every successful response in this branch.
                                    mLivPhotobookAccessMemberAdapter = new LivPhotobookAccessMemberAdapter(ActivityLivPhotobook.this,imgs);
                                    mRecyclerViewUserPhotobook.setAdapter(mLivPhotobookAccessMemberAdapter);
                                }

                            }else{
                                // A non-"1" success value hides the photos and shows the error
                                // layout.
                                mLinearLayoutPhotosMain.setVisibility(View.GONE);
                                mLinearLayoutErrorsMain.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the progress dialog when an error reaches the observer.
                        mUtility.HideProgress();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // Also runs after a timeout or a swallowed request error, so the progress
                        // dialog is hidden in those cases too.
                        mUtility.HideProgress();
                    }
                });
    }

    /**
     * mStringPhotoOffset is the number of images already held, sent as offset with the same
     * member, club and token fields as the first fetch. The returned page is appended to the
     * existing adapter.
     */
    public void LoadMoreUserPhotobookPhotos(String mStringPhotoOffset){
        mUtility.ShowProgress(false);

        Map<String, String> mStringMap = new HashMap<>();
        mStringMap.put("member_id",mUtility.getAppPrefString("pref_user_customer_id"));
        mStringMap.put("csrf_token",getResources().getString(R.string.csrf_token));
        mStringMap.put("offset",mStringPhotoOffset);
        mStringMap.put("club_id","51");

        mUtility.mApiService.loadMorePhotobookPhotos(mStringMap).takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<VoResponseUserPhotobook, ObservableSource<VoResponseUserPhotobook>>() {
                    @Override
                    public ObservableSource<VoResponseUserPhotobook> apply(VoResponseUserPhotobook response) throws Exception {
                        return Observable.just(response);
                    }
                })
                .subscribe(new Observer<VoResponseUserPhotobook>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(VoResponseUserPhotobook response) {

                        if (response != null) {
                            if(response.getSuccess() != null && response.getSuccess().equalsIgnoreCase("1")){

                                // An empty page changes nothing, so the load-more cell stays as
                                // long as fewer images are held than the total.
                                if(response.getImageurl() != null && response.getImageurl().size() > 0){
                                    ShowLog(CLASS_NAME,"Fetched Images Size",String.valueOf(response.getImageurl().size()));

                                    // Appending grows the held count, which moves or removes the
                                    // load-more cell. With a total of 70: holding 30 gives 31
                                    // cells; 30 more gives 61; a final 10 gives exactly 70 and no
                                    // load-more cell.
                                    if(mLivPhotobookAdapter != null){
                                        mLivPhotobookAdapter.setPhotobookImages(response.getImageurl());
                                        mLivPhotobookAdapter.notifyDataSetChanged();
                                    }else{
                                        mLivPhotobookAdapter = new LivPhotobookAdapter();
                                        mLivPhotobookAdapter.setPhotobookImages(response.getImageurl());

                                        GridLayoutManager mGridLayoutManagerPhotobook = new GridLayoutManager(ActivityLivPhotobook.this, 3);
                                        mRecyclerViewUserPhotobook.setLayoutManager(mGridLayoutManagerPhotobook);

                                        mRecyclerViewUserPhotobook.setAdapter(mLivPhotobookAdapter);
                                    }
                                }

                            }else{
                                // On failure a dialog appears only when the server sends a
                                // non-empty message; otherwise the failure is silent.
                                if(response.getMessage() != null && !response.getMessage().equalsIgnoreCase("")){
                                    mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), response.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mUtility.HideProgress();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        mUtility.HideProgress();
                    }
                });
    }

    /**
     * Grid of the member's photobook images, with one extra load-more cell after the last image
     * while more remain on the server.
     */
    public class LivPhotobookAdapter extends RecyclerView.Adapter<LivPhotobookAdapter.ViewHolder>{
        /**
         * Only ever grows through setPhotobookImages; it is not cleared. Its size is used both as
         * the load-more offset and to place the load-more cell.
         */
        ArrayList<VoResponseUserPhotobookImages> mVoResponseUserPhotobookImages;

        LivPhotobookAdapter(){
            mVoResponseUserPhotobookImages = new ArrayList<>();
        }

        void setPhotobookImages(ArrayList<VoResponseUserPhotobookImages> mVoResponseUserPhotobookImages){
            // addAll copies the given elements onto the end, so earlier pages stay in place.
            this.mVoResponseUserPhotobookImages.addAll(mVoResponseUserPhotobookImages);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the cell itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.raw_liv_photobook_item, parent, false);
            return new ViewHolder(view);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            // position equal to the list size can only be the extra cell that getItemCount adds,
            // so that cell shows the load-more layout instead of an image.
            if(position == mVoResponseUserPhotobookImages.size()){
                holder.mImageViewPhotobookImage.setVisibility(View.GONE);
                holder.mRelativeLayoutLoadMore.setVisibility(View.VISIBLE);

                // throttleFirst passes the first tap and drops further taps within one second, so
                // a double tap starts only one load request.
                RxView.clicks(holder.mRelativeLayoutLoadMore)
                        .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        if(mUtility.haveInternet()) {
                            // The offset is the count held when the tap happens, so the server
                            // returns the page that starts right after the last image shown.
                            LoadMoreUserPhotobookPhotos(String.valueOf(mVoResponseUserPhotobookImages.size()));
                        }else{
                            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),getResources().getString(R.string.text_no_internet));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }else{
                // Holders are recycled, so visibility is reset both ways; a holder that last
                // showed the load-more cell would otherwise keep the image hidden.
                holder.mImageViewPhotobookImage.setVisibility(View.VISIBLE);
                holder.mRelativeLayoutLoadMore.setVisibility(View.GONE);

                if(mVoResponseUserPhotobookImages.get(position) != null){
                    if(mVoResponseUserPhotobookImages.get(position).getImage_url() != null && !mVoResponseUserPhotobookImages.get(position).getImage_url().equalsIgnoreCase("")){
                        RequestOptions mRequestOptions = new RequestOptions();
                        mRequestOptions.placeholder(R.drawable.icon_default_profile);
                        mRequestOptions.error(R.drawable.icon_default_profile);
                        // DiskCacheStrategy.ALL keeps both the downloaded original and the resized
                        // image in Glide's disk cache. The default-profile icon shows while
                        // loading and on failure.
                        mRequestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                        // Using the application context ties the Glide request to the application
                        // lifecycle rather than to this activity.
                        Glide.with(getApplicationContext()).setDefaultRequestOptions(mRequestOptions).load(mVoResponseUserPhotobookImages.get(position).getImage_url()).into(holder.mImageViewPhotobookImage);
                    }else{
                        // An entry with a null or empty URL shows the default icon, replacing any
                        // image left from a recycled holder.
                        holder.mImageViewPhotobookImage.setImageResource(R.drawable.icon_default_profile);
                    }

                    RxView.clicks(holder.mImageViewPhotobookImage)
                            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object o) {
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            // Gives the slideshow the whole image list and the tapped position, so
                            // the user can swipe to the other images from there.
                            SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance(mVoResponseUserPhotobookImages, position);
                            newFragment.show(ft, "slideshow");
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });


                }
            }
        }

        @Override
        public int getItemCount() {
            // Reports one extra cell while fewer images are held than mIntTotalPhotosToLoad. For
            // example, 30 of 70 reports 31, and 70 of 70 reports 70.
            if(mVoResponseUserPhotobookImages.size() < mIntTotalPhotosToLoad){
                return mVoResponseUserPhotobookImages.size() + 1;
            }else{
                return mVoResponseUserPhotobookImages.size();
            }
        }

        /**
         * Holds the image view and the load-more layout; each bind shows exactly one of the two.
         */
        class ViewHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.raw_liv_photobook_item_imageview_photobook_image)
            ImageView mImageViewPhotobookImage;
            @BindView(R.id.raw_liv_photobook_item_relative_load_more)
            RelativeLayout mRelativeLayoutLoadMore;

            ViewHolder(View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);
            }
        }

    }

    /**
     * Fixed grid of drawable resources with one cell per array entry, used for membership type
     * "17" in place of real photos.
     */
    public class LivPhotobookAccessMemberAdapter extends RecyclerView.Adapter<LivPhotobookAccessMemberAdapter.ViewHolder> {
        private Integer[] mData;
        private LayoutInflater mInflater;

        // data is passed into the constructor
        LivPhotobookAccessMemberAdapter(Context context, Integer[] data) {
            // Built once from the given context and reused for every cell this adapter creates.
            this.mInflater = LayoutInflater.from(context);
            this.mData = data;
        }

        // inflates the row layout from xml when needed
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.raw_liv_photobook_access_member_item, parent, false);
            return new ViewHolder(view);
        }

        // binds the data to the view for each row
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Each element is a drawable resource id, set straight onto the cell's image with no
            // network load.
            holder.mImage.setImageResource(mData[position]);
        }

        // total number of rows
        @Override
        public int getItemCount() {
            // Cell count equals the array length, which is nine for the placeholder array built in
            // the fetch response.
            return mData.length;
        }

        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * Filled by ButterKnife.bind in the constructor below, before onBindViewHolder reads
             * it.
             */
            @BindView(R.id.raw_liv_photobook_access_member_item_imageview_photobook_image)
            ImageView mImage;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
