package com.pelvovel.livapp.activities.flightmodule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.BaseActivity;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.models.VoFlightDataForBooking;
import com.pelvovel.livapp.models.VoResponseAirRevalidateOneWay;
import com.pelvovel.livapp.models.VoResponseAirRevalidateReturn;
import com.pelvovel.livapp.models.VoResponseFetchPassengerData;
import java.util.ArrayList;

public class ActivityFlightSelectPassengers extends FlightBaseActivity {
    // Let's initialise the views
    @BindView(R.id.activity_flight_select_passenger_relative_main_layout)
    RelativeLayout mRelativeLayoutMain;
    VoFlightDataForBooking mVoFlightDataForBooking;
    VoResponseAirRevalidateOneWay mVoResponseAirRevalidateOneWay;
    VoResponseAirRevalidateReturn mVoResponseAirRevalidateReturn;
    boolean isPassportRequired = false;

    /**
     * Adapter for the child passengers of a booking. Selection is capped at the number of children
     * booked, and each row can open the passenger editor and, once selected, the extra services
     * screen.
     */
    public class ChildrenListAdapter extends RecyclerView.Adapter<ChildrenListAdapter.ViewHolder> {
        // List of passengers shown by this adapter
        ArrayList<VoResponseFetchPassengerData> mArrayListPassengerList = new ArrayList<>();

        /**
         * Method to set Passenger list
         */
        void setPassengerList(ArrayList<VoResponseFetchPassengerData> mArrayListPassengerList) {
            this.mArrayListPassengerList.clear();
            this.mArrayListPassengerList.addAll(mArrayListPassengerList);
        }

        /**
         * Method add data to list.
         */
        void addPassengerData(VoResponseFetchPassengerData passengerData) {
            mArrayListPassengerList.add(passengerData);
        }

        /**
         * Method to search passenger and edit it's information.
         */
        void searchAndEditInformation(VoResponseFetchPassengerData passengerData) {
            for (int i = 0; i < mArrayListPassengerList.size(); i++) {
                // Passengers are matched by passenger_id, ignoring case, and only the first match
                // is updated. A passenger with a null id here throws, and an id with no match
                // leaves the list unchanged but still refreshes the view.
                if (mArrayListPassengerList.get(i).getPassenger_id().equalsIgnoreCase(passengerData.getPassenger_id())) {
                    mArrayListPassengerList.get(i).setTitle(passengerData.getTitle());
                    mArrayListPassengerList.get(i).setFirst_name(passengerData.getFirst_name());
                    mArrayListPassengerList.get(i).setLast_name(passengerData.getLast_name());
                    mArrayListPassengerList.get(i).setGender(passengerData.getGender());
                    mArrayListPassengerList.get(i).setBirth_date(passengerData.getBirth_date());
                    mArrayListPassengerList.get(i).setEmail(passengerData.getEmail());
                    mArrayListPassengerList.get(i).setContact_no(passengerData.getContact_no());
                    mArrayListPassengerList.get(i).setPostcode(passengerData.getPostcode());
                    mArrayListPassengerList.get(i).setCountryCode(passengerData.getCountryCode());
                    mArrayListPassengerList.get(i).setPassport_no(passengerData.getPassport_no());
                    mArrayListPassengerList.get(i).setPassport_expiry(passengerData.getPassport_expiry());
                    mArrayListPassengerList.get(i).setPcountry(passengerData.getPcountry());
                    mArrayListPassengerList.get(i).setFrequentno(passengerData.getFrequentno());
                    mArrayListPassengerList.get(i).setKtnno(passengerData.getKtnno());
                    // Saving edits marks the passenger selected, so a passenger edited from this
                    // screen is always counted in the selection afterwards.
                    mArrayListPassengerList.get(i).setSelected(true);
                    break;
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Method to search passenger and edit it's extra services information.
         */
        void searchAndEditExtrasInformation(String passengerId, String noOfSelectedService) {
            for (int i = 0; i < mArrayListPassengerList.size(); i++) {
                if (mArrayListPassengerList.get(i).getPassenger_id().equalsIgnoreCase(passengerId)) {
                    mArrayListPassengerList.get(i).setNo_of_selected_services(noOfSelectedService);
                    mArrayListPassengerList.get(i).setExtraServicesAdded(true);
                    break;
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Method to fetch number of selected children.
         */
        int fetchNumberOfSelectedChildren() {
            int count = 0;
            for (int i = 0; i < mArrayListPassengerList.size(); i++) {
                if (mArrayListPassengerList.get(i).isSelected()) {
                    count++;
                }
            }
            return count;
        }

        /**
         * Method to fetch selected passengers.
         */
        ArrayList<VoResponseFetchPassengerData> fetchSelectedPassengers() {
            ArrayList<VoResponseFetchPassengerData> mTempPassengerList = new ArrayList<>();
            for (int i = 0; i < mArrayListPassengerList.size(); i++) {
                if (mArrayListPassengerList.get(i).isSelected()) {
                    mTempPassengerList.add(mArrayListPassengerList.get(i));
                }
            }
            return mTempPassengerList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_selected_passengers_name, parent, false);
            return new ViewHolder(view);
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
            // A null entry binds nothing and attaches no listeners, so that row keeps whatever the
            // recycled view last showed.
            if (mArrayListPassengerList.get(position) != null) {
                // The name is set only when the first name is non-empty; the last name is added
                // after a space only when it is also non-empty, e.g. "Ann" and "Lee" give "Ann
                // Lee", while "Ann" and "" give "Ann".
                if (mArrayListPassengerList.get(position).getFirst_name() != null) {
                    if (!mArrayListPassengerList.get(position).getFirst_name().equalsIgnoreCase("")) {
                        if (mArrayListPassengerList.get(position).getLast_name() != null) {
                            if (!mArrayListPassengerList.get(position).getLast_name().equalsIgnoreCase("")) {
                                holder.mTextViewPassengerName.setText(mArrayListPassengerList.get(position).getFirst_name() + " " + mArrayListPassengerList.get(position).getLast_name());
                            } else {
                                holder.mTextViewPassengerName.setText(mArrayListPassengerList.get(position).getFirst_name());
                            }
                        } else {
                            holder.mTextViewPassengerName.setText(mArrayListPassengerList.get(position).getFirst_name());
                        }
                    }
                }

                if (mArrayListPassengerList.get(position).isSelected()) {
                    holder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_selected);
                    holder.mImageViewSelectPassenger.setBackgroundColor(BaseActivity.getAttributeColor(ActivityFlightSelectPassengers.this, android.R.attr.colorAccent));

                    // The extras button shows for a selected passenger only when the revalidation
                    // response for the current trip type has at least one primary extra service;
                    // any null along the chain hides it.
                    if (mVoFlightDataForBooking.isFlightType()) {
                        if (mVoResponseAirRevalidateOneWay != null && mVoResponseAirRevalidateOneWay.getData() != null && mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary() != null && mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary().size() > 0) {
                            holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                        } else {
                            holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                        }
                    } else {
                        if (mVoResponseAirRevalidateReturn != null && mVoResponseAirRevalidateReturn.getData() != null && mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary() != null && mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary().size() > 0) {
                            holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                        } else {
                            holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                        }
                    }
                } else {
                    holder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_unselected);
                    holder.mImageViewSelectPassenger.setBackgroundColor(0);
                    holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                }

                // The services badge shows only when extras were added and the stored value is
                // non-empty. The value is a comma-separated list, so "a,b,c" shows a count of 3,
                // and a value without a comma counts as 1.
                if (mArrayListPassengerList.get(position).isExtraServicesAdded() && mArrayListPassengerList.get(position).getNo_of_selected_services() != null && !mArrayListPassengerList.get(position).getNo_of_selected_services().equalsIgnoreCase("")) {
                    holder.mTextViewServicesAdded.setVisibility(View.VISIBLE);
                    // A single service uses the singular string resource, so both resources must
                    // keep their one format argument.
                    if (mArrayListPassengerList.get(position).getNo_of_selected_services().contains(",")) {
                        String[] mArraySplitResult = mArrayListPassengerList.get(position).getNo_of_selected_services().split(",");
                        holder.mTextViewServicesAdded.setText(getResources().getString(R.string.text_select_passenger_services_added, String.valueOf(mArraySplitResult.length)));
                    } else {
                        holder.mTextViewServicesAdded.setText(getResources().getString(R.string.text_select_passenger_service_added, "1"));
                    }
                } else {
                    holder.mTextViewServicesAdded.setVisibility(View.GONE);
                }

                // This runs on every bind, so the icon state follows the selections of all rows,
                // not just this one.
                ChangeChildrenIconsSelection();

                // Let's attach the listeners to the views
                holder.mImageViewEditPassengerDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent mIntent = new Intent(ActivityFlightSelectPassengers.this, ActivityFlightAddNewPassenger.class);
                        // Request code 1 returns edited passenger data and request code 2 returns
                        // extra services; the result handler relies on these two codes staying
                        // distinct.
                        mIntent.putExtra(Constant.File, mArrayListPassengerList.get(position));
                        mIntent.putExtra("isPassportRequired", isPassportRequired);
                        mIntent.putExtra("isAlreadyAvailable", true);
                        mIntent.putExtra("isFromBooking", true);
                        mIntent.putExtra("addingPassenger", "2");
                        startActivityForResult(mIntent, 1);
                    }
                });

                // Let's attach the listeners to the views
                holder.mImageViewAddExtraServices.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent mIntent = new Intent(ActivityFlightSelectPassengers.this, ActivityFlightSelectExtraServices.class);
                        mIntent.putExtra("passenger_id", mArrayListPassengerList.get(position).getPassenger_id());
                        mIntent.putExtra("no_of_selected_services", mArrayListPassengerList.get(position).getNo_of_selected_services());
                        // isFlightType() picks the one-way revalidation response when true and the
                        // return response when false. This button is shown only when that response
                        // has a non-empty extras list, so the data read here is present when the
                        // click can happen.
                        if (mVoFlightDataForBooking.isFlightType()) {
                            mIntent.putExtra(Constant.File, mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary());
                        } else {
                            mIntent.putExtra(Constant.File, mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary());
                        }
                        startActivityForResult(mIntent, 2);
                    }
                });

                holder.mRelativeLayoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deselecting also hides the extras button and recalculates prices, so
                        // extras of an unselected passenger stop counting toward the total.
                        if (mArrayListPassengerList.get(position).isSelected()) {
                            holder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_unselected);
                            holder.mImageViewSelectPassenger.setBackgroundColor(0);
                            mArrayListPassengerList.get(position).setSelected(false);
                            // Let's hide the add extra services button
                            holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                            UpdateExtrasPriceAndTotalPrice();
                        } else {
                            // A child can be selected only while fewer than getTotalChildren() are
                            // already selected; with 2 children booked and 2 selected, a third tap
                            // shows the toast instead. The string must parse as an int or this tap
                            // throws.
                            if (Integer.parseInt(mVoFlightDataForBooking.getTotalChildren()) > fetchNumberOfSelectedChildren()) {
                                if (isPassportRequired) {
                                    // With a passport required and none on file, the tap opens the
                                    // edit screen with request code 1 instead of selecting; the
                                    // passenger becomes selected only when
                                    // searchAndEditInformation runs on the returned data.
                                    if (mArrayListPassengerList.get(position).getPassport_no().equalsIgnoreCase("")) {
                                        Intent mIntent = new Intent(ActivityFlightSelectPassengers.this, ActivityFlightAddNewPassenger.class);
                                        mIntent.putExtra(Constant.File, mArrayListPassengerList.get(position));
                                        mIntent.putExtra("isPassportRequired", isPassportRequired);
                                        mIntent.putExtra("isAlreadyAvailable", true);
                                        mIntent.putExtra("isFromBooking", true);
                                        mIntent.putExtra("addingPassenger", "2");
                                        startActivityForResult(mIntent, 1);
                                    } else {
                                        holder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_selected);
                                        holder.mImageViewSelectPassenger.setBackgroundColor(BaseActivity.getAttributeColor(ActivityFlightSelectPassengers.this, android.R.attr.colorAccent));
                                        mArrayListPassengerList.get(position).setSelected(true);

                                        if (mVoFlightDataForBooking.isFlightType()) {
                                            if (mVoResponseAirRevalidateOneWay != null && mVoResponseAirRevalidateOneWay.getData() != null && mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary() != null && mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary().size() > 0) {
                                                holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                                            } else {
                                                holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                                            }
                                        } else {
                                            if (mVoResponseAirRevalidateReturn != null && mVoResponseAirRevalidateReturn.getData() != null && mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary() != null && mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary().size() > 0) {
                                                holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                                            } else {
                                                holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                } else {
                                    holder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_selected);
                                    holder.mImageViewSelectPassenger.setBackgroundColor(BaseActivity.getAttributeColor(ActivityFlightSelectPassengers.this, android.R.attr.colorAccent));
                                    mArrayListPassengerList.get(position).setSelected(true);

                                    if (mVoFlightDataForBooking.isFlightType()) {
                                        if (mVoResponseAirRevalidateOneWay != null && mVoResponseAirRevalidateOneWay.getData() != null && mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary() != null && mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary().size() > 0) {
                                            holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                                        } else {
                                            holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                                        }
                                    } else {
                                        if (mVoResponseAirRevalidateReturn != null && mVoResponseAirRevalidateReturn.getData() != null && mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary() != null && mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary().size() > 0) {
                                            holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                                        } else {
                                            holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "Maximum Children Selected", Toast.LENGTH_SHORT).show();
                            }
                        }
                        // These run after every tap, including a refused or redirected one, so
                        // icons and totals always match the current selection.
                        ChangeChildrenIconsSelection();
                        UpdateExtrasPriceAndTotalPrice();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mArrayListPassengerList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            // Lets initialise the views
            @BindView(R.id.raw_selected_passengers_relative_main)
            RelativeLayout mRelativeLayoutMain;
            @BindView(R.id.raw_selected_passengers_name_imageview_select)
            ImageView mImageViewSelectPassenger;
            @BindView(R.id.raw_selected_passengers_name_imageview_edit_passenger_details)
            ImageView mImageViewEditPassengerDetails;
            @BindView(R.id.raw_selected_passengers_name_imageview_add_extra_services)
            ImageView mImageViewAddExtraServices;
            @BindView(R.id.raw_selected_passengers_name_textview_passenger_name)
            TextView mTextViewPassengerName;
            @BindView(R.id.raw_selected_passengers_name_textview_services_added)
            TextView mTextViewServicesAdded;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Adapter for the adult passengers. Its first row is always the logged-in user, built from
     * saved preferences.
     */
    public class AdultsListAdapter extends RecyclerView.Adapter<AdultsListAdapter.ViewHolder> {
        // List of passengers shown by this adapter
        ArrayList<VoResponseFetchPassengerData> mArrayListPassengerList = new ArrayList<>();

        /**
         * Method to set Passenger list
         */
        void setPassengerList(ArrayList<VoResponseFetchPassengerData> mArrayListPassengerList) {
            // The user entry with id "00" is put first and preselected, ahead of the saved
            // passengers, so index 0 always holds the user.
            this.mArrayListPassengerList.clear();
            // Let's add the logged-in user as the first, preselected passenger
            VoResponseFetchPassengerData mVoResponseFetchPassengerData = new VoResponseFetchPassengerData();
            mVoResponseFetchPassengerData.setPassenger_id("00");
            mVoResponseFetchPassengerData.setSelected(true);
            mVoResponseFetchPassengerData.setTitle(mUtility.getAppPrefString("pref_user_title"));
            mVoResponseFetchPassengerData.setFirst_name(mUtility.getAppPrefString("pref_user_first_name"));
            mVoResponseFetchPassengerData.setLast_name(mUtility.getAppPrefString("pref_user_last_name"));
            mVoResponseFetchPassengerData.setBirth_date(mUtility.getAppPrefString("pref_user_dob"));
            mVoResponseFetchPassengerData.setGender(mUtility.getAppPrefString("pref_user_gender"));
            mVoResponseFetchPassengerData.setPassport_no(mUtility.getAppPrefString("pref_user_passport_no"));
            mVoResponseFetchPassengerData.setPcountry(mUtility.getAppPrefString("pref_user_passport_country"));
            mVoResponseFetchPassengerData.setPassport_expiry(mUtility.getAppPrefString("pref_user_passport_expiry"));
            mVoResponseFetchPassengerData.setEmail(mUtility.getAppPrefString("pref_user_email"));
            mVoResponseFetchPassengerData.setContact_no(mUtility.getAppPrefString("pref_user_phone_no"));
            // The phone code is filled from the same phone number preference as the contact
            // number.
            mVoResponseFetchPassengerData.setPhonecode(mUtility.getAppPrefString("pref_user_phone_no"));
            mVoResponseFetchPassengerData.setPostcode(mUtility.getAppPrefString("pref_user_zip"));
            mVoResponseFetchPassengerData.setCountryCode(mUtility.getAppPrefString("pref_user_country"));
            mVoResponseFetchPassengerData.setNationality(mUtility.getAppPrefString("pref_user_country"));
            mVoResponseFetchPassengerData.setFrequentno(mUtility.getAppPrefString("pref_user_frequent_no"));
            mVoResponseFetchPassengerData.setKtnno(mUtility.getAppPrefString("pref_user_ktn_no"));
            this.mArrayListPassengerList.add(mVoResponseFetchPassengerData);
            this.mArrayListPassengerList.addAll(mArrayListPassengerList);
        }

        /**
         * Method add data to list.
         */
        void addPassengerData(VoResponseFetchPassengerData passengerData) {
            mArrayListPassengerList.add(passengerData);
        }

        /**
         * Method to search passenger and edit it's information.
         */
        void searchAndEditInformation(VoResponseFetchPassengerData passengerData) {
            for (int i = 0; i < mArrayListPassengerList.size(); i++) {
                if (mArrayListPassengerList.get(i).getPassenger_id().equalsIgnoreCase(passengerData.getPassenger_id())) {
                    mArrayListPassengerList.get(i).setTitle(passengerData.getTitle());
                    mArrayListPassengerList.get(i).setFirst_name(passengerData.getFirst_name());
                    mArrayListPassengerList.get(i).setLast_name(passengerData.getLast_name());
                    mArrayListPassengerList.get(i).setGender(passengerData.getGender());
                    mArrayListPassengerList.get(i).setBirth_date(passengerData.getBirth_date());
                    mArrayListPassengerList.get(i).setEmail(passengerData.getEmail());
                    mArrayListPassengerList.get(i).setContact_no(passengerData.getContact_no());
                    mArrayListPassengerList.get(i).setPostcode(passengerData.getPostcode());
                    // Unlike the children adapter, the country code here is taken from the
                    // nationality, so both fields end up holding the same value after an edit.
                    mArrayListPassengerList.get(i).setCountryCode(passengerData.getNationality());
                    mArrayListPassengerList.get(i).setNationality(passengerData.getNationality());
                    mArrayListPassengerList.get(i).setPassport_no(passengerData.getPassport_no());
                    mArrayListPassengerList.get(i).setPassport_expiry(passengerData.getPassport_expiry());
                    mArrayListPassengerList.get(i).setPcountry(passengerData.getPcountry());
                    mArrayListPassengerList.get(i).setFrequentno(passengerData.getFrequentno());
                    mArrayListPassengerList.get(i).setKtnno(passengerData.getKtnno());
                    // As with children, saving edits leaves the adult selected.
                    mArrayListPassengerList.get(i).setSelected(true);
                    break;
                }
            }
            notifyDataSetChanged();
        }
    }
}
