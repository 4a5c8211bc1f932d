/*
 * Shows a devotional in the frame under the toolbar: a fresh start puts in the 2024 fragment with
 * no arguments, and the toolbar's date item opens a date picker. Each picked day replaces the
 * shown fragment with a new one for that day's zero-based index. The day's year only decides
 * between the 2023 and 2024 fragment. handleFragments is the single path by which fragments enter
 * R.id.frame, so at most one devotional is shown at a time.
 */
package com.weltarex.dailypower23;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.weltarex.devotional.DailyPowerFragment2023;
import com.weltarex.devotional.DailyPowerFragment2024;

import java.util.Calendar;

/**
 * The launcher: today's devotional under the toolbar, and the devotional of a day picked from
 * the menu.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold both the toolbar and the frame the fragments go into, and it must
        // be set before findViewById can find either.
        setContentView(R.layout.activity_prayer_bulletin);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Making the toolbar the action bar is what places the menu inflated below, with its date
        // item, in it.
        setSupportActionBar(toolbar);

        // The no-argument fragment works out and shows today's entry itself. A restored activity
        // keeps the fragment that the system rebuilt with its picked day.
        if (savedInstanceState == null) {
            handleFragments(new DailyPowerFragment2024());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_prayer, menu);
        return true;
    }

    //pick a date and show that day's devotional
    private void dialogDatePickerLight() {
        Calendar c = Calendar.getInstance();
        // The dialog opens on today's date, and nothing changes on screen until its listener gets
        // a day.
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar cal = Calendar.getInstance();
                        // Only year, month and day are replaced; the current time of day stays,
                        // and DAY_OF_YEAR is worked out from the new date.
                        cal.set(year, monthOfYear, dayOfMonth);
                        // Zero-based index into the devotional array, as the fragments use it.
                        int dayOfYear = cal.get(Calendar.DAY_OF_YEAR) - 1;
                        // Every year other than 2023, 2026 included, gets the 2024 fragment with
                        // that year's day index. Picking 1 January 2026 shows the 1 January 2024
                        // entry.
                        handleFragments(year == 2023 ? new DailyPowerFragment2023(dayOfYear, true)
                                : new DailyPowerFragment2024(dayOfYear, true));
                    }
                },
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)
        );
        dpd.setThemeDark(false);
        dpd.setAccentColor(getResources().getColor(R.color.colorPrimary));
        // The tests look the dialog up by this tag, so the two must stay the same.
        dpd.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.date) {
            dialogDatePickerLight();
            return true;
        }
        // Items other than date, such as Up, go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    //handle fragment
    private void handleFragments(Fragment mFragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Replace removes whatever fragment the frame holds. commit() is asynchronous: the new
        // fragment's views exist only after the main looper runs the transaction.
        fragmentTransaction.replace(R.id.frame, mFragment);
        fragmentTransaction.commit();
    }
}
