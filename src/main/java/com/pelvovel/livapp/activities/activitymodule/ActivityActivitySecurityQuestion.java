/*
 * Shows a list of booking questions passed in through the Intent, lets the user type an answer to
 * each one, and hands the list with its answers back to the caller. onCreate reads the serialized
 * list, attaches SecurityQuestionAdapter and wires both the toolbar's left image and the save
 * button to the same set-result-and-finish path. The adapter writes every typed answer back into
 * the shared mArrayListBookingQuestions and then calls isValid. isValid enables the save button
 * only when each question has a non-empty answer. The same list object is shown by the adapter,
 * edited by its watchers and returned in the result Intent.
 */
package com.pelvovel.livapp.activities.activitymodule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.models.VoActivityCheckAvailabilityBookingQuestions;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ActivityActivitySecurityQuestion extends ActivityBaseActivity {

    private static final String TAG = ActivityActivitySecurityQuestion.class.getSimpleName();

    /**
     * Passed to setResult as the result code, not as a request code, so the caller has to compare
     * against this value rather than RESULT_OK.
     */
    public static final int ACTIVITY_REQUEST_FOR_SECURITY_QUESTIONS_INFORMATION = 0x02;

    /**
     * Starts out empty and is replaced in onCreate by the Intent extra, which can be null. The
     * adapter is created only when that extra is non-null and non-empty, so getItemCount never
     * reads a null list.
     */
    ArrayList<VoActivityCheckAvailabilityBookingQuestions> mArrayListBookingQuestions = new ArrayList<>();

    @BindView(R.id.activity_activity_security_questions_recyclerview)
    RecyclerView mRecyclerViewSecurityQuestions;

    SecurityQuestionAdapter mSecurityQuestionAdapter;

    @BindView(R.id.activity_activity_security_questions_textview_save)
    TextView mTextViewSaveAnswers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_activity_security_question);
        // Binding has to follow setContentView so that mTextViewSaveAnswers exists before isValid
        // uses it.
        ButterKnife.bind(this);

        initToolbar();

        // This runs before the list is read from the Intent, while it is still the empty initial
        // list, so the save button always starts disabled. It stays disabled even when the
        // incoming answers are all filled, until the user edits a field.
        isValid();

        mTextViewTitle.setText(getResources().getString(R.string.title_activity_quetions));

        if (getIntent() != null) {
            // Unchecked cast: the extra must have been put as a serializable ArrayList of these
            // question objects.
            mArrayListBookingQuestions = (ArrayList<VoActivityCheckAvailabilityBookingQuestions>) getIntent().getSerializableExtra("mArrayListBookingQuestions");
            if (mArrayListBookingQuestions != null && mArrayListBookingQuestions.size() > 0) {
                mSecurityQuestionAdapter = new SecurityQuestionAdapter();
                final LinearLayoutManager layoutManager = new LinearLayoutManager(ActivityActivitySecurityQuestion.this, RecyclerView.VERTICAL, false);
                mRecyclerViewSecurityQuestions.setLayoutManager(layoutManager);
                mRecyclerViewSecurityQuestions.setAdapter(mSecurityQuestionAdapter);
            }
        }

        // throttleFirst passes only the first click in each one-second window, so a quick double
        // tap cannot call setResult and finish twice. Going back returns the same success result
        // as saving, including answers that are incomplete.
        RxView.clicks(mImageViewLeft).
                throttleFirst(1000, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object value) {
                Intent intent = new Intent();
                intent.putExtra("is_success", true);
                // The list goes back under the Constant.File key, holding whatever answers the
                // watchers have written so far.
                intent.putExtra(Constant.File, mArrayListBookingQuestions);
                setResult(ACTIVITY_REQUEST_FOR_SECURITY_QUESTIONS_INFORMATION, intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        // A view disabled through setEnabled(false) in isValid does not deliver clicks, so this
        // path is reached only after every question has an answer.
        RxView.clicks(mTextViewSaveAnswers).
                throttleFirst(1000, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object value) {
                Intent intent = new Intent();
                intent.putExtra("is_success", true);
                intent.putExtra(Constant.File, mArrayListBookingQuestions);
                setResult(ACTIVITY_REQUEST_FOR_SECURITY_QUESTIONS_INFORMATION, intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Walks the list and stops at the first null or empty answer. The flag ends true only if the
     * loop finishes without breaking, and stays false for a null or empty list. Example: answers
     * "a", "", "c" give true at index 0, then false and a break at index 1, so the button is
     * disabled. A whitespace-only answer such as " " counts as given.
     */
    public void isValid() {
        boolean isSearchActivityValid = false;

        if (mArrayListBookingQuestions != null && mArrayListBookingQuestions.size() > 0) {
            for (int iIndex = 0; iIndex < mArrayListBookingQuestions.size(); iIndex++) {
                if (mArrayListBookingQuestions.get(iIndex).getGiven_answer() == null
                        || mArrayListBookingQuestions.get(iIndex).getGiven_answer().equalsIgnoreCase("")) {
                    isSearchActivityValid = false;
                    break;
                }
                isSearchActivityValid = true;
            }
        }

        if (isSearchActivityValid) {
            // The enabled colour is the theme's colorAccent attribute, so the look follows the
            // theme rather than a fixed colour resource.
            mTextViewSaveAnswers.setBackgroundColor(ActivityActivitySecurityQuestion.this.getAttributeColor(ActivityActivitySecurityQuestion.this, android.R.attr.colorAccent));
            mTextViewSaveAnswers.setClickable(true);
            mTextViewSaveAnswers.setEnabled(true);
        } else {
            mTextViewSaveAnswers.setBackgroundColor(ContextCompat.getColor(ActivityActivitySecurityQuestion.this, R.color.color_select_passenger_detail));
            mTextViewSaveAnswers.setClickable(false);
            mTextViewSaveAnswers.setEnabled(false);
        }
    }

    /**
     * Adapter class
     */
    public class SecurityQuestionAdapter extends RecyclerView.Adapter<SecurityQuestionAdapter.ViewHolder> {

        @NonNull
        @Override
        public SecurityQuestionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself; the parent is
            // passed only so the row's layout params are resolved.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.raw_activity_security_question_item, parent, false);
            return new SecurityQuestionAdapter.ViewHolder(view);
        }

        /**
         * The watcher captures this bound position and writes to that index, so it points at the
         * item shown in the row for as long as the list keeps its order.
         */
        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

            // The watcher left from the row's previous bind is removed before setText runs.
            // Otherwise that setText would write this item's text into the previous item's answer.
            if (holder.mTextWatcher != null) {
                holder.mEditTextAnswerOfQuestion.removeTextChangedListener(holder.mTextWatcher);
            }

            // A null item leaves the row with no watcher, because the old one has already been
            // removed and no new one is added.
            if (mArrayListBookingQuestions.get(position) != null) {
                if (mArrayListBookingQuestions.get(position).getMessage() != null && !mArrayListBookingQuestions.get(position).getMessage().equalsIgnoreCase("")) {
                    if (mArrayListBookingQuestions.get(position).getSubTitle() != null && !mArrayListBookingQuestions.get(position).getSubTitle().equalsIgnoreCase("")) {
                        // When a subtitle is present it is joined to the message through the
                        // text_hotel_search_detail_concat_space format resource; otherwise the
                        // message is shown alone.
                        holder.mTextViewSecurityQuestion.setText(getResources().getString(R.string.text_hotel_search_detail_concat_space, mArrayListBookingQuestions.get(position).getMessage(), mArrayListBookingQuestions.get(position).getSubTitle()));
                    } else {
                        holder.mTextViewSecurityQuestion.setText(mArrayListBookingQuestions.get(position).getMessage());
                    }
                }

                // An empty stored answer clears the field, so text from a recycled row does not
                // remain.
                if (mArrayListBookingQuestions.get(position).getGiven_answer() != null && !mArrayListBookingQuestions.get(position).getGiven_answer().equalsIgnoreCase("")) {
                    holder.mEditTextAnswerOfQuestion.setText(mArrayListBookingQuestions.get(position).getGiven_answer());
                } else {
                    holder.mEditTextAnswerOfQuestion.setText("");
                }

                // A new watcher is added on every bind and the earlier one is removed first, so
                // the field writes only into the position it is bound to.
                holder.mTextWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // A cleared field is stored as "" rather than null. isValid treats both as
                        // unanswered.
                        if (editable.toString().length() > 0) {
                            mArrayListBookingQuestions.get(position).setGiven_answer(editable.toString());
                        } else {
                            mArrayListBookingQuestions.get(position).setGiven_answer("");
                        }

                        //call this method to check fill all question answer, and then enable save button.
                        isValid();
                    }
                };
                // The watcher is attached only after setText, so filling the field during bind
                // does not fire afterTextChanged or call isValid.
                holder.mEditTextAnswerOfQuestion.addTextChangedListener(holder.mTextWatcher);
            }
        }

        @Override
        public int getItemCount() {
            // The list is non-null here because the adapter is only created for a non-null,
            // non-empty list.
            return mArrayListBookingQuestions.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.raw_activity_security_question_item_textview_question)
            TextView mTextViewSecurityQuestion;

            @BindView(R.id.raw_activity_security_question_item_edittext_answer)
            TextInputEditText mEditTextAnswerOfQuestion;

            /**
             * Holds the watcher currently attached to the answer field, so that the next bind can
             * remove it; it is null until the first bind.
             */
            TextWatcher mTextWatcher;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills both row fields through the generated ViewHolder binding, using the item
                // view as the root.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
