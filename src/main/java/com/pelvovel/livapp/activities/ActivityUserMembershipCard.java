/*
 * Shows the signed-in member's card: name, member id, the year membership began, a card image
 * chosen from a membership type id, a profile picture and a QR code. onCreate first fills most
 * views from values cached in app preferences, so the card shows something offline. When online,
 * fetchDetailsForLiv then asks the server for the customer record, overwrites the name, id and
 * card image, and saves an active type back to preferences. When that stream completes,
 * fetchQRCodeImage downloads the QR image and writeResponseBodyToDisk stores it under a file name
 * built from the customer id. The image is then decoded from that file, and onCreate reads the
 * same file to show an earlier copy.
 */
package com.pelvovel.livapp.activities;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.accountmodule.AccountBaseActivity;
import com.pelvovel.livapp.models.VoResponseLivFree;
import com.pelvovel.livapp.views.TextViewBold;
import com.pelvovel.livapp.views.TextViewRegular;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityUserMembershipCard extends AccountBaseActivity {

	/**
	 * Log tag passed to ShowLog.
	 */
	private static final String CLASS_NAME = ActivityUserMembershipCard.class.getSimpleName();
	@BindView(R.id.activity_account_liv_membership_card_imageview_userimage)
	ImageView mImageViewUserImage;
	@BindView(R.id.activity_account_liv_membership_card_relative_main)
	RelativeLayout mRelativeLayoutMain;
	@BindView(R.id.activity_account_liv_membership_card_textview_username)
	TextViewBold mTextViewUsername;
	@BindView(R.id.activity_account_liv_membership_card_textview_member_since)
	TextViewRegular mTextViewMemberSince;
	@BindView(R.id.activity_account_liv_membership_card_textview_member_status)
	TextViewRegular mTextViewMemberStatus;
	@BindView(R.id.activity_account_liv_membership_card_textview_member_id_title)
	TextViewRegular mTextViewMemberTitle;
	@BindView(R.id.activity_account_liv_membership_card_textview_member_id)
	TextViewRegular mTextViewMemberId;
	@BindView(R.id.activity_account_liv_membership_card_imageview_qr_code)
	ImageView mImageViewQRCodeImage;
	@BindView(R.id.activity_account_liv_membership_card_imageview_membership_card_image)
	ImageView mImageViewMembershipCardType;
	@BindView(R.id.activity_account_liv_membership_card_scrollview_main)
	ScrollView mScrollViewMain;

	/**
	 * Parses the cached membership start: a date and a time joined by a literal T, with no zone,
	 * read in the device's default zone and locale.
	 */
	String mStringFetchDateFormat = "yyyy-MM-dd'T'HH:mm:ss";
	SimpleDateFormat mSimpleDateFormatFetch = new SimpleDateFormat(mStringFetchDateFormat, Locale.getDefault());
	/**
	 * Keeps only the four-digit year, so the card shows just the year membership began.
	 */
	String mStringPrintDateFormat = "yyyy";
	SimpleDateFormat mSimpleDateFormatPrint = new SimpleDateFormat(mStringPrintDateFormat, Locale.getDefault());


	@SuppressLint("CheckResult")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_liv_membership_card);

		// Must follow setContentView, because the generated binder looks the views up in the
		// window; every @BindView field is null before this call.
		ButterKnife.bind(this);

		initToolbarForLiv();
		initNavigationDrawer();

		mToolbar.setVisibility(View.VISIBLE);
		mImageViewLeft.setVisibility(View.GONE);
		mImageViewLeftBack.setVisibility(View.VISIBLE);

		// Used by Glide as the image while the profile picture loads and when loading fails.
		RequestOptions options = new RequestOptions();
		options.placeholder(R.drawable.icon_default_profile);
		options.error(R.drawable.icon_default_profile);

		// The full name is formatted only when both parts are non-empty, and a last name alone is
		// never shown; with no first name the layout's text stays.
		if (mUtility.getAppPrefString("pref_user_first_name") != null && !mUtility.getAppPrefString("pref_user_first_name").equalsIgnoreCase("")) {
			if (mUtility.getAppPrefString("pref_user_last_name") != null && !mUtility.getAppPrefString("pref_user_last_name").equalsIgnoreCase("")) {
				mTextViewUsername.setText(getResources().getString(R.string.text_liv_username, mUtility.getAppPrefString("pref_user_first_name"), mUtility.getAppPrefString("pref_user_last_name")));

			} else {
				mTextViewUsername.setText(mUtility.getAppPrefString("pref_user_first_name"));

			}
		}

		if (mUtility.getAppPrefString("pref_user_customer_id") != null && !mUtility.getAppPrefString("pref_user_customer_id").equalsIgnoreCase("")) {
			mTextViewMemberId.setText(mUtility.getAppPrefString("pref_user_customer_id"));
		}

		// A value that doesn't match the fetch pattern throws inside the try and is only logged,
		// so the member-since text keeps its layout value.
		if (mUtility.getAppPrefString("pref_user_membership_since") != null && !mUtility.getAppPrefString("pref_user_membership_since").equalsIgnoreCase("")) {
			try {
				Date date = mSimpleDateFormatFetch.parse(mUtility.getAppPrefString("pref_user_membership_since"));
				mTextViewMemberSince.setText(getResources().getString(R.string.text_member_since, mSimpleDateFormatPrint.format(date)));
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		// Any non-empty type makes the status visible, but only 17, 18 and 19 change the card
		// image, with the same id-to-drawable mapping as the subscription loop in onNext; other
		// values keep the layout's image.
		if (mUtility.getAppPrefString("pref_user_membership_type") != null && !mUtility.getAppPrefString("pref_user_membership_type").equalsIgnoreCase("")) {
			mTextViewMemberStatus.setVisibility(View.VISIBLE);

			if (mUtility.getAppPrefString("pref_user_membership_type").equalsIgnoreCase("17")) {

				mImageViewMembershipCardType.setImageResource(R.drawable.ic_membership_card_access);

			} else if (mUtility.getAppPrefString("pref_user_membership_type").equalsIgnoreCase("18")) {

				mImageViewMembershipCardType.setImageResource(R.drawable.ic_membership_card_premier);

			} else if (mUtility.getAppPrefString("pref_user_membership_type").equalsIgnoreCase("19")) {

				mImageViewMembershipCardType.setImageResource(R.drawable.ic_membership_card_vip);

			}
		}
		// Only web URLs are loaded. An https URL loads even if it names default-avatar.jpg, since
		// that exclusion applies only to http. Any other value, such as a local path, shows
		// bg_membership_card_default.
		ShowLog(CLASS_NAME, "Image", mUtility.getAppPrefString("pref_user_image"));
		if (mUtility.getAppPrefString("pref_user_image").startsWith("https:") || (mUtility.getAppPrefString("pref_user_image").startsWith("http:") && !mUtility.getAppPrefString("pref_user_image").contains("default-avatar.jpg"))) {

			Glide.with(getApplicationContext()).setDefaultRequestOptions(options).load(mUtility.getAppPrefString("pref_user_image")).into(mImageViewUserImage);

		} else {

			mImageViewUserImage.setImageResource(R.drawable.bg_membership_card_default);

		}

		// Offline, no request is made, so the QR download chained in onComplete never runs and
		// only a cached file below can fill the QR view.
		if (mUtility.haveInternet()) {

			fetchDetailsForLiv();

		} else {

			mUtility.errorDialogWithTitle(getResources().getString(R.string.title_no_internet), getResources().getString(R.string.text_no_internet));

		}

		try {

			// The name must match the one built in fetchQRCodeImage and writeResponseBodyToDisk;
			// for customer id abc123 it is abc123_LivQRCode.png in the app's external files
			// directory.
			String QRCodeImageName = "" + mUtility.getAppPrefString("pref_user_customer_id") + "_LivQRCode.png";
			File QRCodeImage = new File(getExternalFilesDir(null) + File.separator + QRCodeImageName);

			// Shows a copy saved on an earlier visit; the fresh download replaces it once the
			// details stream completes.
			if (QRCodeImage.exists()) {

				Bitmap myBitmap = BitmapFactory.decodeFile(QRCodeImage.getAbsolutePath());
				mImageViewQRCodeImage.setImageBitmap(myBitmap);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Requests the customer record for the id cached in preferences on the io scheduler and
	 * applies it to the views on the main thread.
	 */
	public void fetchDetailsForLiv() {

		// takeUntil ends the stream after one minute, which then counts as completion.
		// onErrorResumeNext turns any network error into completion too. Because of this, onError
		// is reached only from onNext, and onComplete and the QR fetch run even when the request failed.
		mUtility.mApiServiceLivClub.getDetailsOfLivFree(mUtility.getAppPrefString("pref_user_customer_id"))
				.takeUntil(Observable.timer(1, TimeUnit.MINUTES))
				.onErrorResumeNext(Observable.empty())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(new Function<VoResponseLivFree, ObservableSource<VoResponseLivFree>>() {

					@Override
					public ObservableSource<VoResponseLivFree> apply(VoResponseLivFree voResponseLivFreeData) throws Exception {

						// Re-emits each response unchanged.
						return Observable.just(voResponseLivFreeData);
					}
				})
				.subscribe(new Observer<VoResponseLivFree>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(VoResponseLivFree voResponseLivFree) {
						// Any RuntimeException while applying the response, such as from malformed
						// data, is routed to onError. Calling onError here only shows its dialog:
						// the stream itself still completes, so onComplete still starts the QR
						// download.
						try {

						if (voResponseLivFree != null) {

							if (voResponseLivFree.getCustomer() != null) {

								// Server values replace the cached text from onCreate only when
								// non-empty. The name and id are shown but not written back to
								// preferences.
								if (voResponseLivFree.getCustomer().getCustomerID() != null && !voResponseLivFree.getCustomer().getCustomerID().equalsIgnoreCase(""))
									mTextViewMemberId.setText(voResponseLivFree.getCustomer().getCustomerID());

								if (voResponseLivFree.getCustomer().getFirstName() != null && !voResponseLivFree.getCustomer().getFirstName().equalsIgnoreCase("")) {
									if (voResponseLivFree.getCustomer().getLastName() != null && !voResponseLivFree.getCustomer().getLastName().equalsIgnoreCase("")) {
										mTextViewUsername.setText(getResources().getString(R.string.text_liv_username, voResponseLivFree.getCustomer().getFirstName(), voResponseLivFree.getCustomer().getLastName()));
									} else {
										mTextViewUsername.setText(voResponseLivFree.getCustomer().getFirstName());
									}
								}

								// Each subscription with id 17, 18 or 19 and a future end date
								// writes its id to pref_user_membership_type and sets the matching
								// card, and later entries overwrite earlier ones. With an active
								// 18 followed by an active 17, the card ends as the access image
								// and the preference as 17. Expired, undated or other ids change
								// nothing, so a previously cached type is never cleared here.
								if (voResponseLivFree.getSubscriptions() != null && voResponseLivFree.getSubscriptions().size() > 0) {
									for (int i = 0; i < voResponseLivFree.getSubscriptions().size(); i++) {
										// A subscription with a null id throws here, stops
										// processing of this response and goes to onError.
										if (voResponseLivFree.getSubscriptions().get(i).getSubscriptionID().equalsIgnoreCase("17")) { // subscription id 17 is LIV:ACCESS

											if (voResponseLivFree.getSubscriptions().get(i).getEndDate() != null && !voResponseLivFree.getSubscriptions().get(i).getEndDate().equalsIgnoreCase("")) { // has an end date
												try {
													// An end date the formatter can't parse is logged
													// and that entry is skipped.
													Date ccardExpirationDate = mSimpleDateFormatSubscriptionDate.parse(voResponseLivFree.getSubscriptions().get(i).getEndDate());
													// The comparison is strict, so an end date equal to
													// the current instant counts as expired.
													if (ccardExpirationDate.after(Calendar.getInstance().getTime())) { // end date is after the current date
														mUtility.writeSharedPreferencesString("pref_user_membership_type", voResponseLivFree.getSubscriptions().get(i).getSubscriptionID());

														mTextViewMemberStatus.setVisibility(View.VISIBLE);
														mImageViewMembershipCardType.setImageResource(R.drawable.ic_membership_card_access);

													}
												} catch (ParseException e) {
													e.printStackTrace();
												}

											}

										} else if (voResponseLivFree.getSubscriptions().get(i).getSubscriptionID().equalsIgnoreCase("18")) { // subscription id 18 is LIV:PREMIER

											if (voResponseLivFree.getSubscriptions().get(i).getEndDate() != null && !voResponseLivFree.getSubscriptions().get(i).getEndDate().equalsIgnoreCase("")) { // has an end date
												try {
													Date ccardExpirationDate = mSimpleDateFormatSubscriptionDate.parse(voResponseLivFree.getSubscriptions().get(i).getEndDate());
													if (ccardExpirationDate.after(Calendar.getInstance().getTime())) { // end date is after the current date
														mUtility.writeSharedPreferencesString("pref_user_membership_type", voResponseLivFree.getSubscriptions().get(i).getSubscriptionID());

														mTextViewMemberStatus.setVisibility(View.VISIBLE);
														mImageViewMembershipCardType.setImageResource(R.drawable.ic_membership_card_premier);

													}
												} catch (ParseException e) {
													e.printStackTrace();
												}

											}

										} else if (voResponseLivFree.getSubscriptions().get(i).getSubscriptionID().equalsIgnoreCase("19")) { // subscription id 19 is LIV:VIP

											if (voResponseLivFree.getSubscriptions().get(i).getEndDate() != null && !voResponseLivFree.getSubscriptions().get(i).getEndDate().equalsIgnoreCase("")) { // has an end date
												try {
													Date ccardExpirationDate = mSimpleDateFormatSubscriptionDate.parse(voResponseLivFree.getSubscriptions().get(i).getEndDate());
													if (ccardExpirationDate.after(Calendar.getInstance().getTime())) { // end date is after the current date
														mUtility.writeSharedPreferencesString("pref_user_membership_type", voResponseLivFree.getSubscriptions().get(i).getSubscriptionID());

														mTextViewMemberStatus.setVisibility(View.VISIBLE);
														mImageViewMembershipCardType.setImageResource(R.drawable.ic_membership_card_vip);
													}
												} catch (ParseException e) {
													e.printStackTrace();
												}

											}

										}
									}

								}

							}

						} else {

							// The dialog's button leaves the screen through onBackPressed.
							mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.app_name), getResources().getString(R.string.no_details_found), new View.OnClickListener() {
								@Override
								public void onClick(View view) {

									onBackPressed();

								}
							}, true);

						}
						} catch (RuntimeException e) {
							onError(e);
						}

					}

					// Shows the same dialog as a null response, whose button also closes the
					// screen.
					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
						mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.app_name), getResources().getString(R.string.no_details_found), new View.OnClickListener() {
							@Override
							public void onClick(View view) {

								onBackPressed();

							}
						}, true);
					}

					@Override
					public void onComplete() {

						// Chaining the QR download here means it starts only after the details
						// stream has ended, never alongside it.
						fetchQRCodeImage();

					}
				});

	}

	/**
	 * Downloads the QR image for the cached customer id. On Android, Retrofit delivers these
	 * callbacks on the main thread, so the views are touched directly.
	 */
	public void fetchQRCodeImage() {

		mUtility.mApiServiceLivClub.fetchQRCodeImage(mUtility.getAppPrefString("pref_user_customer_id")).enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {

				// Progress is hidden on every response, whether or not it succeeded.
				mUtility.HideProgress();

				if (response.isSuccessful()) {

					// The main layout is revealed for any 2xx response, even if saving the image
					// then fails; on error status or network failure it keeps its layout
					// visibility.
					mRelativeLayoutMain.setVisibility(View.VISIBLE);

					// The image is shown only when the whole body was written. If the bytes aren't
					// an image, BitmapFactory returns null and the QR view is cleared.
					if (response.body() != null && writeResponseBodyToDisk(response.body())) {

						String QRCodeImageName = "" + mUtility.getAppPrefString("pref_user_customer_id") + "_LivQRCode.png";
						File QRCodeImage = new File(getExternalFilesDir(null) + File.separator + QRCodeImageName);

						if (QRCodeImage.exists()) {

							Bitmap myBitmap = BitmapFactory.decodeFile(QRCodeImage.getAbsolutePath());
							mImageViewQRCodeImage.setImageBitmap(myBitmap);

						}

					}
				}
			}

			@Override
			public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
				mUtility.HideProgress();
			}
		});

	}

	// Saves the downloaded QR code image into the app's external files directory.
	private boolean writeResponseBodyToDisk(ResponseBody body) {
		// This outer catch takes IOExceptions thrown by close() in the finally block. A copy that
		// finished but whose close throws returns false, replacing the pending true.
		try {
			String QRCodeImageName = "" + mUtility.getAppPrefString("pref_user_customer_id") + "_LivQRCode.png";
			File futureStudioIconFile = new File(getExternalFilesDir(null) + File.separator + QRCodeImageName);

			InputStream inputStream = null;
			OutputStream outputStream = null;

			try {
				// Copies in 4096-byte chunks. FileOutputStream truncates an existing file, so each
				// download replaces the previous copy.
				byte[] fileReader = new byte[4096];

				// Is -1 when the server sends no length; it is used only in the progress log.
				long fileSize = body.contentLength();
				long fileSizeDownloaded = 0;

				inputStream = body.byteStream();
				outputStream = new FileOutputStream(futureStudioIconFile);

				while (true) {
					int read = inputStream.read(fileReader);

					if (read == -1) {
						break;
					}

					outputStream.write(fileReader, 0, read);

					fileSizeDownloaded += read;

					Log.d("Tobin... ", "file download: " + fileSizeDownloaded + " of " + fileSize);
					Log.d("Tobin... ", "file path: " + futureStudioIconFile.getAbsolutePath());
				}

				outputStream.flush();

				return true;
			} catch (IOException e) {
				// A copy that fails part way leaves the partial file on disk, and onCreate will
				// try to decode it on the next visit.
				return false;
			} finally {
				if (inputStream != null) {
					inputStream.close();
				}

				if (outputStream != null) {
					outputStream.close();
				}
			}
		} catch (IOException e) {
			return false;
		}
	}

}
