/*
 * Hosts the prayer bulletin screen: a toolbar with an up button and a date menu item, above a
 * frame that holds one PrayerFragment2024 at a time. On a fresh start init puts today's entry in
 * the frame; picking a date in the dialog replaces it with a fragment for that day's zero-based
 * index. current_date tracks the index last shown, starting from today.
 */
package com.weltarex.prayerbulletin;

import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.weltarex.dailypower23.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

public class PrayerBulletinActivity extends AppCompatActivity {


    Menu menu;
    int current_date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer_bulletin);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(Html.fromHtml("<font color='#e9ffdb'>Prayer Bulletin</font>"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Calendar cal = Calendar.getInstance();
        // DAY_OF_YEAR starts at 1, so subtracting one gives the zero-based index the fragments
        // use: 1 January gives 0 and 1 February gives 31.
        current_date = cal.get(Calendar.DAY_OF_YEAR) - 1;

        // A restored activity keeps the fragment that the system rebuilt with its picked day.
        if (savedInstanceState == null) {
            init();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_prayer, menu);
        this.menu = menu;
        // Returning true is what makes the inflated menu appear.
        return true;
    }

    //pick a date and show that day's bulletin
    private void dialogDatePickerLight() {
        Calendar c =Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // Starts from now and overwrites only year, month and day, so the time of
                        // day stays current but does not affect the day index.
                        Calendar cal = Calendar.getInstance();
                        cal.set(Calendar.YEAR, year);
                        cal.set(Calendar.MONTH, monthOfYear);
                        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // Worked example: 1 March has DAY_OF_YEAR 61 in a leap year and 60
                        // otherwise, so the index is 60 or 59.
                        int dayOfYear = cal.get(Calendar.DAY_OF_YEAR) - 1;
                        handleFragments(new PrayerFragment2024(dayOfYear, true));
                        current_date = dayOfYear;
                    }
                },
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)
        );
        // Allows this year and next in the year list, but setMaxDate(c) below caps picks at today,
        // so future days cannot be chosen.
        dpd.setYearRange(c.get(Calendar.YEAR),c.get(Calendar.YEAR)+1);
        dpd.setMaxDate(c);
        dpd.setThemeDark(false);
        dpd.setAccentColor(getResources().getColor(R.color.colorPrimary));
        dpd.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();
                return true;

            case R.id.date:
                dialogDatePickerLight();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * initialize
     */
    public void init() {
        handleFragments(new PrayerFragment2024());
    }

    //handle fragment
    private void handleFragments(Fragment mFragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment was in the frame before adding this one; commit
        // schedules the change rather than running it at once.
        fragmentTransaction.replace(R.id.frame, mFragment);
        fragmentTransaction.commit();
    }

}
