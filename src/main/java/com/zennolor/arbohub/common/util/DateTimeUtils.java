/*
 * Turns epoch-millisecond times and date strings into display text, and tests whether the current
 * local time falls in fixed time-of-day windows. Each method builds its own Calendar or
 * SimpleDateFormat in the device's default time zone, so there is no shared state and no required
 * call order. getDayOfWeekName and getMonthName map Calendar fields through getDayAbbreviation and
 * getMonthFullName. The window checks encode hour and minute as one HHMM number and compare it
 * with inclusive bounds.
 */
package com.zennolor.arbohub.common.util;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {


    /**
     * Parses the string as epoch milliseconds and gets Android's relative span against now at
     * one-second granularity, then shortens the units: "minutes" to "min", "hours" to "hrs",
     * "hour" to "hr". A future time, whose text starts with "In ", loses that prefix and gets "
     * ago" appended. Long.parseLong throws on non-numeric input.
     */
    public static CharSequence formatRelativeTime(String timeInMillis) {
        CharSequence relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(Long.parseLong(timeInMillis), System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS);

        // The prefix and unit checks match English text only; other locales take the else branch
        // and keep their wording.
        if (relativeTimeSpanString.toString().contains("In ")) {
            relativeTimeSpanString = relativeTimeSpanString.toString().replace("In ", "");


            if (relativeTimeSpanString.toString().contains("minutes")) {
                relativeTimeSpanString = relativeTimeSpanString.toString().replace("minutes", "min");
            }
            if (relativeTimeSpanString.toString().contains("hours")) {
                relativeTimeSpanString = relativeTimeSpanString.toString().replace("hours", "hrs");
            }
            // Runs after the "hours" step, which leaves "hrs" with no "hour" inside, so this only
            // changes the singular form: "1 hour ago" becomes "1 hr ago".
            if (relativeTimeSpanString.toString().contains("hour")) {
                relativeTimeSpanString = relativeTimeSpanString.toString().replace("hour", "hr");
            }
            // Only a seconds count starting with "0" is replaced, so "0 seconds" becomes "Just
            // now" while "5 seconds" is kept.
            if (relativeTimeSpanString.toString().contains("seconds") && relativeTimeSpanString.toString().startsWith("0")) {
                relativeTimeSpanString = "Just now";
            }

            relativeTimeSpanString = relativeTimeSpanString + " ago";

            return relativeTimeSpanString;
        } else {

            // Past times get the same unit shortening as above, with no suffix added, since the
            // platform text already ends in "ago".
            if (relativeTimeSpanString.toString().contains("minutes")) {
                relativeTimeSpanString = relativeTimeSpanString.toString().replace("minutes", "min");
            }
            if (relativeTimeSpanString.toString().contains("hours")) {
                relativeTimeSpanString = relativeTimeSpanString.toString().replace("hours", "hrs");
            }
            if (relativeTimeSpanString.toString().contains("hour")) {
                relativeTimeSpanString = relativeTimeSpanString.toString().replace("hour", "hr");
            }
            if (relativeTimeSpanString.toString().contains("seconds") && relativeTimeSpanString.toString().startsWith("0")) {
                relativeTimeSpanString = "Just now";
            }
            return relativeTimeSpanString;
        }


    }

    /**
     * Cacluate the specified weekday's name
     *
     * @param timeInMillis like System.currentTimeMillis()
     * @return
     */
    public static String getDayOfWeekName(long timeInMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, matching the cases in
        // getDayAbbreviation.
        String weekName = getDayAbbreviation(cal.get(Calendar.DAY_OF_WEEK));
        return String.valueOf(weekName);
    }

    /**
     * Cacluate the specified month's name
     *
     * @param timeInMillis like System.currentTimeMillis()
     * @return
     */
    public static String getMonthName(long timeInMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);
        // Calendar.MONTH is zero-based, 0 being January, which is why getMonthFullName starts at
        // case 0.
        String monthName = getMonthFullName(cal.get(Calendar.MONTH));
        return String.valueOf(monthName);
    }

    /**
     * @param timeInMillis like System.currentTimeMillis()
     * @return
     */
    public static String getYearString(long timeInMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);
        int calendarYear = cal.get(Calendar.YEAR);
        return String.valueOf(calendarYear);
    }

    /**
     * @param timeInMillies like System.currentTimeMillis()
     * @return true if the time is after the start of today
     */
    public static boolean isSinceToday(long timeInMillies) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillies);
        Date date = cal.getTime();
        // The same Calendar is reused: the input is saved as a Date first, then the calendar is
        // moved to midnight today in the default time zone.
        cal.setTimeInMillis(System.currentTimeMillis());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Date theBeginOfToday = cal.getTime();
        // Strictly after midnight: exactly 00:00:00.000 today returns false.
        return date.compareTo(theBeginOfToday) > 0;
    }

    public static String getCurrentTimeString() {
        Calendar cal = Calendar.getInstance();

        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a");
        return formatter.format(cal.getTime());
    }

    public static long getCurrentTimeMillis() {

        Calendar cal = Calendar.getInstance();

        return cal.getTimeInMillis();
    }

    /**
     * userDate is used as the SimpleDateFormat pattern and apiDate as the text to parse. The
     * current year is appended to the text, so the pattern must end with a year field. The parsed
     * date is in the window from exactly one day before now up to 30 days after now. Any parse
     * failure returns false.
     */
    public static Boolean isDateInWindow(String userDate, String apiDate) {
        try {
            Calendar calendar = Calendar.getInstance();
            Calendar minusDayCalendar = Calendar.getInstance();
            // The year is read before the calendar is shifted back a day.
            String calYear = String.valueOf(minusDayCalendar.get(Calendar.YEAR));
            String dateTimeString = apiDate + " " + calYear;
            Date apiDate1 = new SimpleDateFormat(userDate, Locale.ENGLISH).parse(dateTimeString);
            // The lower bound keeps the current time of day, so a date for yesterday, parsed at
            // midnight, falls outside while today's date falls inside.
            minusDayCalendar.add(Calendar.DATE, -1);
            calendar.add(Calendar.DATE, 30);
            if ((apiDate1.getTime() < minusDayCalendar.getTime().getTime() || apiDate1.getTime() > calendar.getTimeInMillis())) {
                // our date not in range

                return false;
            } else {
                // Date in range
                return true;

            }
        } catch (Exception e) {

            return false;
        }

    }

    /*morning window time 6am to 11am*/
    public static boolean isMorningWindow() {
        Date d = new Date();

        Calendar c = Calendar.getInstance();
        c.setTime(d);

        // Encodes hour and minute as HHMM, so 19:45 becomes 1945 and the bounds below are
        // inclusive clock times.
        int dateAsInt = (c.get(Calendar.HOUR_OF_DAY) * 100) + c.get(Calendar.MINUTE);
        // From 06:00 through 11:00, both inclusive.
        if (dateAsInt >= 600 && dateAsInt <= 1100)
            return true;


        return false;
    }

    /*night window time 7.30pm to 2am*/
    public static boolean isNightWindow() {
        Date d = new Date();

        Calendar c = Calendar.getInstance();
        c.setTime(d);

        int dateAsInt = (c.get(Calendar.HOUR_OF_DAY) * 100) + c.get(Calendar.MINUTE);
        // OR is used because this window crosses midnight: 19:30 to 23:59, then 00:00 to 02:00.
        if (dateAsInt >= 1930 || dateAsInt <= 200)
            return true;


        return false;
    }

    /*evening window time 7pm to 11pm*/
    public static boolean isEveningWindow() {
        Date d = new Date();

        Calendar c = Calendar.getInstance();
        c.setTime(d);

        int dateAsInt = (c.get(Calendar.HOUR_OF_DAY) * 100) + c.get(Calendar.MINUTE);
        // From 19:00 through 23:00, both inclusive.
        if (dateAsInt >= 1900 && dateAsInt <= 2300)
            return true;


        return false;
    }

    /*early evening window time 5pm to 10pm*/
    public static boolean isEarlyEveningWindow() {
        Date d = new Date();

        Calendar c = Calendar.getInstance();
        c.setTime(d);

        int dateAsInt = (c.get(Calendar.HOUR_OF_DAY) * 100) + c.get(Calendar.MINUTE);
        // From 17:00 through 22:00, both inclusive; this overlaps the evening window from 19:00 to
        // 22:00.
        if (dateAsInt >= 1700 && dateAsInt <= 2200)
            return true;


        return false;
    }

    /**
     * to check day or night time
     *
     * @return
     */
    public static boolean isDaytime(Context context) {
        Calendar c = Calendar.getInstance();
        int hour_of_day = c.get(Calendar.HOUR_OF_DAY);
        // Only whole hours are checked, so 18:59 still counts as daytime and 19:00 does not. The
        // context argument is not used.
        if (hour_of_day >= 6 && hour_of_day <= 18)
            return true;
        else
            return false;
    }

    /**
     * Parses with one of four known patterns, falling back to yyyy-MM-dd for any other
     * fromPattern, and prints the result as a two-digit day plus a full English month name. A
     * parse failure returns null.
     */
    public static String reformatDate(String dateToReformat, String fromPattern) {
        String toPattern = "dd MMMM";

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        switch (fromPattern) {
            case "yyyy-MM-dd":
                formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                break;
            case "dd-MM-yyyy":
                formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                break;
            case "MM-dd":
                formatter = new SimpleDateFormat("MM-dd", Locale.ENGLISH);
                break;
            // The hyphens in "--MM-dd" are literal characters. Patterns without a year parse into
            // 1970, which does not change the day-and-month output.
            case "--MM-dd":
                formatter = new SimpleDateFormat("--MM-dd", Locale.ENGLISH);
                break;
        }
        try {
            Date date = formatter.parse(dateToReformat);
            SimpleDateFormat sdf = new SimpleDateFormat(toPattern, Locale.ENGLISH);
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getDayOfMonth(long timeInMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);
        int calendarDayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
        return String.valueOf(calendarDayOfMonth);
    }

    /**
     * @param inputDateFormat input date formate like yyyy-MM-dd
     * @param afterToday      n days after today, like 0, 1, 2, 3 ...
     * @return
     */
    public static String formatDateWithOffset(String inputDateFormat, int afterToday) {
        String offsetDate = "date parsing error";
        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat(inputDateFormat, Locale.ENGLISH);
            Calendar cal = Calendar.getInstance();

            if (afterToday != 0) {
                cal.add(Calendar.DATE, afterToday);
            }
            String dateTimeString1 = dateFormat.format(cal.getTime());
            offsetDate = dateTimeString1;

        } catch (Exception e) {
            return offsetDate;
        }
        return offsetDate;
    }

    /**
     * Lunch time 11am-3.30pm
     *
     * @return
     */
    public static boolean isLunchTime() {
        Date d = new Date();

        Calendar c = Calendar.getInstance();
        c.setTime(d);

        int dateAsInt = (c.get(Calendar.HOUR_OF_DAY) * 100) + c.get(Calendar.MINUTE);
        // From 11:00 through 15:30, both inclusive; 11:00 itself also counts as the morning
        // window.
        if (dateAsInt >= 1100 && dateAsInt <= 1530)
            return true;


        return false;
    }

    // Day Name from int
    public static String getDayAbbreviation(int day)
    {
        switch (day)
        {
            case 1:
                return "SUN";
            case 2:
                return "MON";
            case 3:
                return "TUE";
            case 4:
                return "WED";
            case 5:
                return "THU";
            case 6:
                return "FRI";
            case 7:
                return "SAT";
        }
        // Any value outside Calendar's 1-to-7 day range returns an empty string.
        return "";
    }

    // Month Name from int
    public static String getMonthFullName(int month)
    {
        switch (month)
        {
            case 0:
                return "January";
            case 1:
                return "February";
            case 2:
                return "March";
            case 3:
                return "April";
            case 4:
                return "May";
            case 5:
                return "June";
            case 6:
                return "July";
            case 7:
                return "August";
            case 8:
                return "September";
            case 9:
                return "October";
            case 10:
                return "November";
            case 11:
                return "December";
        }
        // Any value outside the 0-to-11 month range returns an empty string.
        return "";
    }
}
