/*
 * Forces a time picker dialog into spinner mode on API 21 through 27 and limits its minute column
 * to values in steps of TIME_PICKER_INTERVAL. Both constructors hand the divided minute to the
 * superclass, then call fixSpinner. On those API levels, fixSpinner reads the themed picker mode
 * through internal styleable fields. It uses findField to reach the dialog's hidden TimePicker and
 * that picker's delegate, and swaps in a spinner delegate built through reflection. Every path
 * then reconfigures the minute NumberPicker and pushes hour, minute, 24-hour flag and the dialog's
 * change listener back into the picker.
 */
package com.pelvovel.livapp.views;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TimePickerDialogFixedNougatSpinner extends TimePickerDialog {
    /**
     * Divisor for the minute and step for the minute labels; with 60, any minute from 0 to 59
     * divides to 0 and the label loop yields only "00".
     */
    private static final int TIME_PICKER_INTERVAL = 60;
    /**
     * Compared with the theme's timePickerMode value, and also used as its default when the theme
     * sets none.
     */
    private static final int TIME_PICKER_MODE_SPINNER = 1;

    public TimePickerDialogFixedNougatSpinner(Context context, int theme, OnTimeSetListener callBack, int hourOfDay, int minute, boolean is24HourView) {
        // The superclass receives minute / TIME_PICKER_INTERVAL, so a minute of 45 arrives as 45 /
        // 60 = 0.
        super(context, theme, callBack, hourOfDay, minute / TIME_PICKER_INTERVAL, is24HourView);
        // Runs after super returns, because fixSpinner reads the TimePicker stored in the dialog's
        // private field.
        fixSpinner(context, hourOfDay, minute, is24HourView);
    }

    public TimePickerDialogFixedNougatSpinner(Context context, OnTimeSetListener callBack, int hourOfDay, int minute, boolean is24HourView) {
        super(context, callBack, hourOfDay, minute / TIME_PICKER_INTERVAL, is24HourView);
        fixSpinner(context, hourOfDay, minute, is24HourView);
    }

    /**
     * Swaps the picker delegate only on API 21 to 27 when the theme asks for spinner mode and the
     * current delegate is of another class; on other API levels it only reconfigures the minute
     * column.
     */
    private void fixSpinner(Context context, int hourOfDay, int minute, boolean is24HourView) {
        // android 5.0+
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Any reflection failure from here on jumps to the catch below, which retries the
                // delegate swap without checking the theme mode.
                Class<?> classForstyleable = Class.forName("com.android.internal.R$styleable");
                Field timePickerStyleableField = classForstyleable.getField("TimePicker");
                int[] timePickerStyleable = (int[]) timePickerStyleableField.get(null);
                // With a null AttributeSet, only the theme and the default style attribute supply
                // values.
                final TypedArray a = context.obtainStyledAttributes(null, timePickerStyleable, android.R.attr.timePickerStyle, 0);
                Field timePickerModeStyleableField = classForstyleable.getField("TimePicker_timePickerMode");
                int timePickerModeStyleable = timePickerModeStyleableField.getInt(null);
                final int mode = a.getInt(timePickerModeStyleable, TIME_PICKER_MODE_SPINNER);
                // The TypedArray is recycled once the mode is read, so it must not be touched
                // after this point.
                a.recycle();

                if (mode == TIME_PICKER_MODE_SPINNER) {
                    Field field = findField(
                            TimePickerDialog.class, TimePicker.class, "mTimePicker");
                    TimePicker mTimePicker = (TimePicker) field.get(this);
                    Field mDelegateField = findField(
                            TimePicker.class, Class.forName("android.widget.TimePicker$TimePickerDelegate"), "mDelegate");
                    Object mDelegate = mDelegateField.get(mTimePicker);
                    Class<?> spinnerDelegateClass;
                    // On API 22 to 27 the target is the spinner delegate class; on exactly API 21
                    // it is the clock delegate class name.
                    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP) {
                        spinnerDelegateClass = Class.forName("android.widget.TimePickerSpinnerDelegate");
                    } else {
                        spinnerDelegateClass = Class.forName("android.widget.TimePickerClockDelegate");
                    }

                    // When the delegate already has the target class, nothing below runs,
                    // including the minute column setup.
                    if (mDelegate.getClass() != spinnerDelegateClass) {
                        mDelegateField.set(mTimePicker, null); // throw out the TimePickerClockDelegate!
                        mTimePicker.removeAllViews(); // remove the TimePickerClockDelegate views

                        // getConstructor only finds public constructors with exactly these five
                        // parameter types; if there is none, the NoSuchMethodException reaches the
                        // outer catch.
                        Constructor spinnerDelegateConstructor = spinnerDelegateClass.
                                getConstructor(TimePicker.class, Context.class, AttributeSet.class, int.class, int.class);
                        spinnerDelegateConstructor.setAccessible(true);

                        // Instantiate a TimePickerSpinnerDelegate
                        Object spinnerDelegate = spinnerDelegateConstructor.
                                newInstance(mTimePicker, context, null, android.R.attr.timePickerStyle, 0);

                        // set the TimePicker.mDelegate to the spinner delegate
                        mDelegateField.set(mTimePicker, spinnerDelegate);

                        // A failure while setting up the minute column is only logged, so hour,
                        // minute, 24-hour flag and listener are still applied below.
                        try {
                            // Set up the TimePicker again, with the TimePickerSpinnerDelegate
                            NumberPicker nm = mTimePicker.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"));
                            // With both the minimum and the maximum at 0, the column has exactly
                            // one slot.
                            nm.setMinValue(0);
                            nm.setMaxValue(0);
                            List<String> minuteValues = new ArrayList<String>();
                            // With an interval of 60, i = 0 adds "00" and i = 60 ends the loop,
                            // giving one label to match the one slot.
                            for (int i = 0; i < 60; i += TIME_PICKER_INTERVAL) {
                                minuteValues.add(String.format("%02d", i));
                            }
                            nm.setDisplayedValues(minuteValues.toArray(new String[0]));
                        } catch (Exception x) {
                            x.printStackTrace();
                        }

                        // Hands the caller's values to the new delegate; the minute is divided
                        // again, so 30 becomes 0.
                        mTimePicker.setIs24HourView(is24HourView);
                        mTimePicker.setCurrentHour(hourOfDay);
                        mTimePicker.setCurrentMinute(minute / TIME_PICKER_INTERVAL);
                        // Registers the dialog with the new delegate so that its time changes
                        // reach the dialog.
                        mTimePicker.setOnTimeChangedListener(this);
                    }
                }
            } catch (Exception e) {
                // Fallback path: repeats the swap and minute setup without the theme mode check,
                // and logs any second failure.
                e.printStackTrace();
                TimePicker mTimePicker;
                try {
                    Field field = findField(TimePickerDialog.class, TimePicker.class, "mTimePicker");
                    mTimePicker = (TimePicker) field.get(this);
                    Field mDelegateField = findField(TimePicker.class, Class.forName("android.widget.TimePicker$TimePickerDelegate"), "mDelegate");
                    Object mDelegate = mDelegateField.get(mTimePicker);
                    Class<?> spinnerDelegateClass;
                    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP) {
                        spinnerDelegateClass = Class.forName("android.widget.TimePickerSpinnerDelegate");
                    } else {
                        spinnerDelegateClass = Class.forName("android.widget.TimePickerClockDelegate");
                    }

                    if (mDelegate.getClass() != spinnerDelegateClass) {
                        mDelegateField.set(mTimePicker, null); // throw out the TimePickerClockDelegate!
                        mTimePicker.removeAllViews(); // remove the TimePickerClockDelegate views

                        Constructor spinnerDelegateConstructor = spinnerDelegateClass.
                                getConstructor(TimePicker.class, Context.class, AttributeSet.class, int.class, int.class);
                        spinnerDelegateConstructor.setAccessible(true);

                        // Instantiate a TimePickerSpinnerDelegate
                        Object spinnerDelegate = spinnerDelegateConstructor.
                                newInstance(mTimePicker, context, null, android.R.attr.timePickerStyle, 0);

                        // set the TimePicker.mDelegate to the spinner delegate
                        mDelegateField.set(mTimePicker, spinnerDelegate);

                        try {
                            // Set up the TimePicker again, with the TimePickerSpinnerDelegate
                            NumberPicker nm = mTimePicker.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"));
                            nm.setMinValue(0);
                            nm.setMaxValue(0);
                            List<String> minuteValues = new ArrayList<String>();
                            for (int i = 0; i < 60; i += TIME_PICKER_INTERVAL) {
                                minuteValues.add(String.format("%02d", i));
                            }
                            nm.setDisplayedValues(minuteValues.toArray(new String[0]));
                        } catch (Exception x) {
                            x.printStackTrace();
                        }

                        mTimePicker.setIs24HourView(is24HourView);
                        mTimePicker.setCurrentHour(hourOfDay);
                        mTimePicker.setCurrentMinute(minute / TIME_PICKER_INTERVAL);
                        mTimePicker.setOnTimeChangedListener(this);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } else {
            // Below API 21 or from API 28 up, the existing delegate is kept and only the minute
            // column and values are set.
            TimePicker mTimePicker = null;
            try {
                Field field = findField(
                        TimePickerDialog.class, TimePicker.class, "mTimePicker");
                mTimePicker = (TimePicker) field.get(this);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            try {
                // The minute picker is found through the system "minute" id; if it is absent, the
                // resulting exception is only logged.
                NumberPicker nm = mTimePicker.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"));
                nm.setMinValue(0);
                nm.setMaxValue(0);
                List<String> minuteValues = new ArrayList<String>();
                for (int i = 0; i < 60; i += TIME_PICKER_INTERVAL) {
                    minuteValues.add(String.format("%02d", i));
                }
                nm.setDisplayedValues(minuteValues.toArray(new String[0]));
            } catch (Exception x) {
                x.printStackTrace();
            }

            // Applied even when the minute column setup failed.
            mTimePicker.setIs24HourView(is24HourView);
            mTimePicker.setCurrentHour(hourOfDay);
            mTimePicker.setCurrentMinute(minute / TIME_PICKER_INTERVAL);
            mTimePicker.setOnTimeChangedListener(this);
        }
    }

    /**
     * Find a non-public field, by name or else by its type
     */
    private static Field findField(Class objectClass, Class fieldClass, String expectedName) {
        // The first attempt uses the expected field name and makes that field accessible.
        try {
            Field field = objectClass.getDeclaredField(expectedName);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
        } // ignore
        // search for it if it wasn't found under the expected ivar name
        for (Field searchField : objectClass.getDeclaredFields()) {
            if (searchField.getType() == fieldClass) {
                searchField.setAccessible(true);
                return searchField;
            }
        }
        // Null when neither the name nor the type matches.
        return null;
    }
}
