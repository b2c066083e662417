/*
 * Wraps one private SharedPreferences file in typed getters and setters for login details, device
 * details, timing values and a first-run flag. The constructor registers the new object as the
 * process-wide instance that getInstance returns, so it must be built from the application before
 * any getInstance call. Each public accessor delegates to the inner ManipulatePrefs class, which
 * maps a fixed key either to a typed read with a default or to an edit applied asynchronously.
 */
package com.obnetra.shemmusicapp.app;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class ObnetraPreferences {

    private Context mContext;
    private SharedPreferences appPreferences;
    /**
     * Shared by the inner setters and replaced on each write; removePreferences uses a local
     * editor instead.
     */
    private SharedPreferences.Editor editor;
    private ManipulatePrefs mp;
    /**
     * Overwritten by every constructor call, so the last object built is the one getInstance
     * returns.
     */
    private static ObnetraPreferences mObnetraPreferences;


    public static ObnetraPreferences getInstance() {

        if(mObnetraPreferences == null)
            throw new RuntimeException("ObnetraPrefrences not instantiated. Create it from Application.");

        return mObnetraPreferences;
    }

    /**
     * MODE_PRIVATE keeps the "shared_pref" file readable only by this app.
     */
    public ObnetraPreferences(Context mContext) {
        this.mContext = mContext;
        appPreferences = mContext.getSharedPreferences(
                "shared_pref", Context.MODE_PRIVATE);
        mp = new ManipulatePrefs();
        mObnetraPreferences = this;
    }

    /**
     * A non-static inner class, so it works directly on the enclosing object's preferences and
     * editor fields.
     */
    class ManipulatePrefs {

        /**
         * A null value is stored as an empty string, which is also the default getString returns
         * for a missing key.
         */
        private void setString(String key, String value) {
            if (value == null) {
                value = "";
            }
            editor = appPreferences.edit();
            editor.putString(key, value);
            editor.apply();
        }

        private void setBoolean(String key, boolean value) {
            editor = appPreferences.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }

        private String getString(String key) {
            return appPreferences.getString(key, "");
        }

        private boolean getBoolean(String key) {
            return appPreferences.getBoolean(key, false);
        }

        /**
         * Defaults to true, so a key never written reads as true until it is set to false.
         */
        private boolean getFirstTimeBoolean(String key) {
            return appPreferences.getBoolean(key, true);
        }

        /**
         * True when the key is missing or holds an empty string.
         */
        private boolean isImageVersionExpired(String key) {
            String val = appPreferences.getString(key, "");
            return val.equals("");
        }

        private void setInt(String key, int value) {
            editor = appPreferences.edit();
            editor.putInt(key, value);
            editor.apply();
        }


        private int getInt(String key) {
            return appPreferences.getInt(key, 0);
        }

        private void setLong(String key, long value) {
            editor = appPreferences.edit();
            editor.putLong(key, value);
            editor.apply();
        }

        private long getLong(String key) {
            return appPreferences.getLong(key, 0);
        }

        /**
         * Stores the length under arrayName_size and each element under arrayName_index, so
         * {"a","b"} named x becomes x_size=2, x_0="a", x_1="b"; commit writes synchronously and
         * returns whether the write succeeded.
         */
        public boolean saveStringArray(String array[], String arrayName, String KEY) {
            editor = appPreferences.edit();
            editor.putInt(arrayName + "_size", array.length);
            for (int i = 0; i < array.length; i++) {
                editor.putString(arrayName + "_" + i, array[i]);
            }
            return editor.commit();
        }

        /**
         * A missing size reads as 0 and gives an empty array; a missing element key leaves null in
         * that slot.
         */
        public String[] getStringArray(String arrayName, String KEY) {
            int size = appPreferences.getInt(arrayName + "_size", 0);
            String array[] = new String[size];
            for (int i = 0; i < size; i++)
                array[i] = appPreferences.getString(arrayName + "_" + i, null);
            return array;
        }

        protected void removePreferences(String entryToDeleteKey) {

            SharedPreferences.Editor editor = appPreferences.edit();
            editor.remove(entryToDeleteKey);
            editor.apply();
        }
    }

    public String getUserName() {
        return mp.getString("shared_pref_user_name_key");
    }

    public void setUserName(String value) {
        mp.setString("shared_pref_user_name_key", value);
    }

    public String getEmailID() {
        return mp.getString("shared_pref_email_id_key");
    }

    public void setEmailID(String value) {
        mp.setString("shared_pref_email_id_key", value);
    }

    public boolean getIsLoggedIn() {
        return mp.getBoolean("shared_pref_is_logged_in_key");
    }

    public void setIsLoggedIn(boolean value) {
        mp.setBoolean("shared_pref_is_logged_in_key", value);
    }

    public int getLoginType() {
        return mp.getInt("shared_pref_is_logged_in_req_type_key");
    }

    public void setLoginType(int value) {
        mp.setInt("shared_pref_is_logged_in_req_type_key", value);
    }

    public int getUserId() {
        return mp.getInt("shared_pref_user_id_key");
    }

    public void setUserId(int value) {
        mp.setInt("shared_pref_user_id_key", value);
    }

    public long getLastAppUpdateCheckAPIHitTime() {
        return mp.getLong("shared_pref_check_last_update_time_key");
    }

    public void setLastAppUpdateCheckAPIHitTime(long value) {
        mp.setLong("shared_pref_check_last_update_time_key", value);
    }

    public String getIMEI() {
        return mp.getString("shared_pref_device_imei_key");
    }

    public void setIMEI(String value) {
        mp.setString("shared_pref_device_imei_key", value);
    }

    public String getNetworkIP() {
        return mp.getString("shared_pref_network_ip_add_key");
    }

    public void setNetworkIP(String value) {
        mp.setString("shared_pref_network_ip_add_key", value);
    }

    public long getCurrentTimeOnPlayPause() {
        return mp.getLong("shared_pref_current_time_onplay_key");
    }

    public void setCurrentTimeOnPlayPause(long value) {
        mp.setLong("shared_pref_current_time_onplay_key", value);
    }

    public String getEncKey() {
        return mp.getString("shared_pref_enc_key");
    }

    public void setEncKey(String value) {
        mp.setString("shared_pref_enc_key" , value);
    }


    /**
     * Returns true until setFirstTime(false) is called, because the underlying read defaults to
     * true.
     */
    public Boolean isFirstTime(){
        return mp.getFirstTimeBoolean("shared_is_first_user");
    }

    public void setFirstTime(Boolean isFirstTime){
        mp.setBoolean("shared_is_first_user", isFirstTime);
    }


    /**
     * Returns a timestamp that changes at most once per hour of day. With nothing stored it saves
     * and returns the current time; otherwise it keeps the stored time while its hour of day
     * matches the current one and replaces it with now when the hour differs. For example, a value
     * saved at 14:10 is returned at 14:50, but at 15:05 the current time is saved and returned.
     * Only the hour field is compared, so a value saved at 14:10 on an earlier day is still
     * returned at 14:30 today.
     */
    public long GetImageVersion() {
        long day = mp.getLong("last_image_version");
        if(day == 0)
        {
            SetImageVersion(Calendar.getInstance().getTimeInMillis());
            // Reads back the value just written; apply updates the in-memory map at once, so this
            // returns the new timestamp.
            return mp.getLong("last_image_version");
        }

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(day);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        Calendar currentcal = Calendar.getInstance();
        if(hour == currentcal.get(Calendar.HOUR_OF_DAY))
            return day;
        else
        {
            SetImageVersion(Calendar.getInstance().getTimeInMillis());
            return mp.getLong("last_image_version");
        }
    }

    public void SetImageVersion(long timeStamp)
    {
        mp.setLong("last_image_version" , timeStamp);
    }


    /**
     * Removes the nine account and session keys listed and leaves the first-run flag, the image
     * version and the getEncKey value in place.
     */
    public void clearPreferences() {
        mp.removePreferences("shared_pref_user_name_key");
        mp.removePreferences("shared_pref_is_logged_in_key");
        mp.removePreferences("shared_pref_is_logged_in_req_type_key");
        mp.removePreferences("shared_pref_user_id_key");
        mp.removePreferences("shared_pref_email_id_key");
        mp.removePreferences("shared_pref_check_last_update_time_key");
        mp.removePreferences("shared_pref_device_imei_key");
        mp.removePreferences("shared_pref_network_ip_add_key");
        mp.removePreferences("shared_pref_current_time_onplay_key");
    }
}
