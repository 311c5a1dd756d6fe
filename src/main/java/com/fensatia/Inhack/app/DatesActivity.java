/*
 * Asks for a date through a picker dialog, shows it as text, and moves to the gender screen only
 * if that date is not later than today. onCreate records today's year, month and day, which are
 * both the picker's starting date and the bound for the check. The picker listener writes the
 * chosen date as year-month-day text. onClick builds today's date in the same form, parses both
 * strings and compares them. Tapping the text view opens the dialog; tapping the button runs the
 * check.
 */
package com.fensatia.Inhack.app;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.fensatia.Inhack.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatesActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String TAG = "DatesActivity";
    private TextView mTxtDate;
    private Button mBtnNext;
    /**
     * mYear, mMonth and mDay hold today as read in onCreate, with a zero-based month; the
     * mSelected fields hold the picker's last choice in the same form and are only used to build
     * the shown text.
     */
    private int mYear, mSelectedYear;
    private int mMonth, mSelectedMonth;
    private int mDay, mSelectedDay;
    /**
     * Only links the showDialog call in onClick to the matching case in onCreateDialog.
     */
    private static final int DIALOG_DATE_PICKER_ID = 4954;
    private DatePickerDialog.OnDateSetListener mDateSetListener;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dates);

        mTxtDate = (TextView) findViewById(R.id.txt_last_login);
        mBtnNext = (Button) findViewById(R.id.btn_next);
        mAdView = (AdView) findViewById(R.id.adView);

        mBtnNext.setOnClickListener(this);

        AdRequest adRequest_banner = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest_banner);

        mTxtDate.setOnClickListener(this);

        // Today is read once here, so the bound used by the later check is the day the screen was
        // created, not the day the button is tapped.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        mDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int yearSelected, int monthOfYear,
                                  int dayOfMonth) {
                mSelectedYear = yearSelected;
                mSelectedMonth = monthOfYear;
                mSelectedDay = dayOfMonth;
                // The picker's month is zero-based, so index 0 shows as 1 and index 11 as 12; no
                // zero padding is added, so a one-digit month or day appears as one digit.
                mTxtDate.setText(mSelectedYear + "-" + (mSelectedMonth + 1) + "-" + mSelectedDay);

            }
        };

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_last_login:
                showDialog(DIALOG_DATE_PICKER_ID);
                break;
            case R.id.btn_next:
                // The text stays empty until a date is picked, because only the picker listener
                // sets it.
                if (!TextUtils.isEmpty(mTxtDate.getText())) {
                    String date = mTxtDate.getText().toString();
                    // Built unpadded and with the same month shift as the picked text, so both
                    // strings take the same path through compareDates.
                    String currentDate = mYear + "-" + (mMonth + 1) + "-" + mDay;
                    int resultComparing = compareDates(date, currentDate);
                    // 1 means the picked date is on or before today; -1 for a later date and 0 for
                    // a parse failure both lead to the error toast.
                    if(resultComparing == 1){
                        Intent i = new Intent(this, GenderActivity.class);
                        startActivity(i);
                    }else{
                        Toast.makeText(this, R.string.error_bad_birthdays_message, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, R.string.error_bad_date_message, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Nullable
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case DIALOG_DATE_PICKER_ID:
                dialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
                break;
            default:
                break;
        }
        return dialog;
    }

    /**
     * Returns 1 when strDate1 is not after strDate2, so equal dates give 1, and -1 when it is
     * after; if either string fails to parse, i keeps its initial 0.
     */
    private int compareDates(String strDate1, String strDate2){
        int i = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = sdf.parse(strDate1);
            Date date2 = sdf.parse(strDate2);
            System.out.println(sdf.format(date1));
            System.out.println(sdf.format(date2));
            i = date1.after(date2)?-1:1;
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return i;
    }
}
