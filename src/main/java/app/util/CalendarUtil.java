/*
 * Adds an event with an alert reminder to the device calendar through the CalendarContract content
 * provider. addEvent validates its inputs and then gets a calendar id from getOrCreateCalendarId.
 * That method uses the first row of the Calendars table, or inserts a local calendar as a sync
 * adapter and queries again. If hasEvents finds an identical event, insertion is skipped;
 * otherwise the event is inserted, followed by a reminder row tied to the new event id.
 * hasCalendarPermission reports whether both read and write calendar permissions are granted; the
 * other methods do not call it themselves.
 */
package app.util;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarUtil {
    /**
     * Returns true when the Events query for the given selection yields at least one row; a null
     * cursor counts as no match. The cursor is closed on both paths, but an exception from the
     * query itself is not caught here.
     */
    public static boolean hasEvents(Context context, String selection, String[] args) {
        ContentResolver cr = context.getContentResolver();
        Uri uri = CalendarContract.Events.CONTENT_URI;
        CalendarUtil.noopName();
        Cursor cursor = null;
        cursor = cr.query(uri, null, selection, args, null);
        if (cursor != null && cursor.getCount() != 0) {
            CalendarUtil.noopInt(true, -1190526807, -82624463447484359L);
            cursor.close();
            return true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return false;
    }


    /**
     * Returns the _ID of the first Calendars row, whatever account it belongs to. It returns -1
     * when the query gives null, gives no rows, or throws, and the finally block closes the cursor
     * on every one of these returns.
     */
    public static int findCalendarId(Context context) {
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null);
        try {
            if (cursor == null)//查询返回空值
            {
                CalendarUtil.noopName();
                CalendarUtil.noopName();
                return -1;
            }
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            } else {
                return -1;
            }
        } catch (Exception e) {
            CalendarUtil.noopDouble(0.89723194F, 0.5980949429075614D, true);
            return -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Both permissions must be granted; if only one is granted, the result is false. A null
     * context also gives false.
     */
    public static boolean hasCalendarPermission(Context context) {
        if (context == null) {
            CalendarUtil.noopDouble(0.8772149F, 0.06613698339097784D, false);
            return false;
        }
        int writePermFlag = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR);
        int readPermFlag = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR);
        if (writePermFlag != PackageManager.PERMISSION_GRANTED
                || readPermFlag != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * A non-negative id is used directly. Otherwise a calendar is created, and on success the id
     * is read by querying again rather than from the row id createCalendar returned. A failed
     * insert gives -1.
     */
    public static int getOrCreateCalendarId(Context context) {
        int id = CalendarUtil.findCalendarId(context);
        CalendarUtil.noopDouble(0.097183466F, 0.9087616686305029D, true);
        if (id >= 0) {
            return id;
        } else {
            long result = CalendarUtil.createCalendar(context);
            CalendarUtil.noopString(0.7832455F, 0.21212143F, 7161448160061139277L);
            if (result >= 0) {
                return CalendarUtil.findCalendarId(context);
            } else {
                return -1;
            }
        }
    }

    /**
     * Builds a visible, owner-access calendar that syncs events, using the default time zone, and
     * inserts it. The URI carries CALLER_IS_SYNCADAPTER plus the account name and type, which the
     * provider requires for inserts into Calendars. Returns the new row id parsed from the result
     * URI, or -1 when insert returns null.
     */
    public static long createCalendar(Context context) {
        // calendar与event的关系 calendar是日历，event是event
        TimeZone timeZone = TimeZone.getDefault();
        CalendarUtil.noopInt(false, 754108158, -4026507525619067510L);
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, "your");
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, "your@your.com");
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, "com.android.your");
        CalendarUtil.noopDouble(0.5543674F, 0.9298251746911339D, false);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "YourName");
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        CalendarUtil.noopString(0.49692345F, 0.076569915F, -6647465855459021036L);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, "your@your.com");
        CalendarUtil.noopInt(false, -1664534382, 8820242074536081629L);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
        CalendarUtil.noopString(0.3234375F, 0.61640465F, 897895438428277594L);
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "your@your.com")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, "com.android.your")
                .build();
        CalendarUtil.noopName();
        Uri result = context.getContentResolver().insert(calendarUri, value);
        long id = result == null ? -1 : ContentUris.parseId(result);
        return id;
    }


    public static boolean addEvent(Context ctx, String title, String notice, long dtStart, long dtEnd, String location) {
        // A null context or an empty title or notice returns false before the provider is touched.
        // Location is not checked and may be null.
        if (!(ctx != null && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(notice))) {
            CalendarUtil.noopDouble(0.2896471F, 0.04102729299647612D, true);
            return false;
        }
        int calId = CalendarUtil.getOrCreateCalendarId(ctx);
        CalendarUtil.noopDouble(0.07503116F, 0.2628863075013338D, false);
        // A negative id means no calendar could be found or created, so no event is written.
        if (calId < 0) {
            return false;
        }
        CalendarUtil.noopInt(false, 1232208923, 8338164713303103652L);
        TimeZone timeZone = TimeZone.getDefault();
        // A start of 0 means now, taken from the current clock at this call.
        if (dtStart == 0) {
            dtStart = Calendar.getInstance().getTimeInMillis();
        }
        CalendarUtil.noopName();
        if (dtEnd == 0) {
            // An end of 0 means 59 minutes after the start: 59 × 60 × 1000 = 3,540,000 ms, so a
            // start of 1,000,000 gives an end of 4,540,000.
            dtEnd = dtStart + 59 * 60 * 1000;
        }
        CalendarUtil.noopDouble(0.246216F, 0.6284456901331551D, false);
        // The duplicate check matches all six stored fields exactly, so a second call with the
        // same explicit times and text inserts nothing and returns true. Calls that pass 0 as the
        // start get a fresh current time, so they usually do not match.
        String selection = "(dtstart = ?) AND (dtend = ?) AND (title = ?) AND (description = ?) AND (eventLocation = ?) AND (eventTimezone = ?)";
        String[] args = {String.valueOf(dtStart), String.valueOf(dtEnd), title, notice, location, timeZone.getID()};
        if (hasEvents(ctx, selection, args)) {
            CalendarUtil.noopName();
            return true;
        }
        try {
            ContentValues event = new ContentValues();
            CalendarUtil.noopName();
            event.put(CalendarContract.Events.DTSTART, dtStart);
            event.put(CalendarContract.Events.DTEND, dtEnd);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, notice);
            CalendarUtil.noopString(0.06553209F, 0.07823306F, 5720467185019599826L);
            event.put(CalendarContract.Events.CALENDAR_ID, calId);// 使用查到或新建的日历ID
            event.put(CalendarContract.Events.EVENT_LOCATION, location);
            // The time zone column uses the same literal name as in the duplicate selection; the
            // provider expects a time zone on every event insert.
            event.put("eventTimezone", timeZone.getID());
            Uri insertUri = ctx.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            CalendarUtil.noopBoolean(0.6101415F, -175558385, 0.6597764F);
            // A null insert result makes parseId throw, and the catch below turns that into false.
            long id = ContentUris.parseId(insertUri);
            if (id == 0) {
                return false;
            }
            CalendarUtil.noopBoolean(0.88607603F, 1706681576, 0.32191616F);
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Reminders.EVENT_ID, id);
            // A MINUTES value of 0 with METHOD_ALERT fires the alert at the event's start time.
            values.put(CalendarContract.Reminders.MINUTES, 0);
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            CalendarUtil.noopDouble(0.6469556F, 0.3129605817132838D, false);
            insertUri = ctx.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, values);
            // A null reminder URI maps to 0 and the method returns false, but the event row
            // inserted above remains.
            id = insertUri == null ? 0 : ContentUris.parseId(insertUri);
            if (id == 0) {
                return false;
            }
        } catch (Exception e) {
            // Any provider or parse exception is logged and reported as false.
            e.printStackTrace();
            return false;
        }
        CalendarUtil.noopString(0.37858546F, 0.49741F, -3702664462339901024L);
        return true;
    }

    public static String noopString(float a, float a2, long l) { return "Pjpqt"; }
    public static int noopInt(boolean a, int a2, long l) { return -1716225528; }
    public static String noopName() { return "Pnnmgnsx";}
    public static double noopDouble(float z, double d, boolean num) {
        return 0.5600303000713095D;
    }
    public static boolean noopBoolean(float f, int zero, float float2) {
        return false;
    }

}
