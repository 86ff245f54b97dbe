// Stand-in for the month picker library (com.whiteelephant.monthpicker), which the registry does not
// serve: a small working dialog with a month and a year wheel. OK hands the picked month (0-11) and
// year to the listener. Only the members the app calls.
package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;

public class MonthPickerDialog extends AlertDialog {

    public interface OnDateSetListener {
        void onDateSet(int selectedMonth, int selectedYear);
    }

    MonthPickerDialog(Context context, OnDateSetListener listener, String title, int month, int year,
                      int minMonth, int minYear, int maxYear) {
        super(context);
        NumberPicker monthPicker = new NumberPicker(context);
        String[] months = Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(months);
        NumberPicker yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(Math.max(minYear, maxYear));
        yearPicker.setWrapSelectorWheel(false);
        yearPicker.setValue(year);
        // In the first year the months before minMonth cannot be picked.
        NumberPicker.OnValueChangeListener limitMonths = (picker, oldVal, newVal) ->
                monthPicker.setMinValue(yearPicker.getValue() == minYear ? minMonth : 0);
        yearPicker.setOnValueChangedListener(limitMonths);
        limitMonths.onValueChange(yearPicker, year, year);
        monthPicker.setValue(Math.max(monthPicker.getMinValue(), month));

        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.addView(monthPicker);
        layout.addView(yearPicker);
        setTitle(title);
        setView(layout);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok),
                (dialog, which) -> listener.onDateSet(monthPicker.getValue(), yearPicker.getValue()));
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> dialog.cancel());
    }

    public static class Builder {
        private final Context context;
        private final OnDateSetListener listener;
        private int activatedMonth;
        private int activatedYear;
        private int minMonth;
        private int minYear = 1970;
        private int maxYear;
        private String title;

        public Builder(Context context, OnDateSetListener listener, int year, int month) {
            this.context = context;
            this.listener = listener;
            this.activatedYear = year;
            this.activatedMonth = month;
            this.maxYear = year;
        }

        public Builder setActivatedMonth(int month) {
            activatedMonth = month;
            return this;
        }

        public Builder setActivatedYear(int year) {
            activatedYear = year;
            return this;
        }

        public Builder setMinMonth(int month) {
            minMonth = month;
            return this;
        }

        public Builder setMinYear(int year) {
            minYear = year;
            return this;
        }

        public Builder setMaxYear(int year) {
            maxYear = year;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MonthPickerDialog build() {
            return new MonthPickerDialog(context, listener, title, activatedMonth, activatedYear, minMonth, minYear, maxYear);
        }
    }
}
