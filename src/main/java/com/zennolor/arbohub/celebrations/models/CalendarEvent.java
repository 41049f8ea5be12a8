/*
 * Holds one celebration entry for a contact: name, phone, display date, photo and wished flag. The
 * full constructor also turns the day-and-month date text into a millisecond timestamp in the
 * current year.
 */
package com.zennolor.arbohub.celebrations.models;

import android.graphics.Bitmap;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarEvent {
    private String title;
    public String phoneNumber;
    public String birthdayDate;
    public Bitmap photo;
    public boolean isBirthday;
    public boolean isWished;
    public String typeOfcelebration;
    /**
     * Epoch milliseconds of the date in the current year. It is 0 when the date text fails to
     * parse or when one of the shorter constructors was used.
     */
    public long timestamp;

    public CalendarEvent(String title, String phoneNumber, String birthdayDate, Bitmap photo, boolean isBirthday, String typeOfcelebration, boolean isWished) {
        this.title = title;
        this.phoneNumber = phoneNumber;
        this.birthdayDate = birthdayDate;
        this.photo = photo;
        this.isBirthday = isBirthday;
        this.isWished = isWished;
        this.typeOfcelebration = typeOfcelebration;
        this.timestamp = convertDateToTimestamp(birthdayDate);
    }

    private long convertDateToTimestamp(String birthdayDate) {

        String year = Calendar.getInstance().get(Calendar.YEAR) + "";
        try {
            // The current year is appended so that the pattern below can parse the text. For
            // example, "05 March" becomes "05 March" plus the current year, read as midnight in
            // the default time zone with English month names.
            String time_str = birthdayDate + " " + year;
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
            Date mDate = dateFormat.parse(time_str);

            long timeInMilliseconds = mDate.getTime();
            return timeInMilliseconds;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return this.getTitle();
    }

    public CalendarEvent()
    {
    }

    public CalendarEvent(String title) {
        this.setTitle(title);
    }
}
