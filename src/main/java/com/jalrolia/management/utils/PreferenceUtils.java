/*
 * Static helpers that read and write one private SharedPreferences file holding a first-run flag,
 * login fields, a download path, a message state, an audio URL and a display flag. Every method
 * opens the file again through the given Context, so no setup call is needed first. Writes use
 * apply(), which updates the in-memory values at once and saves to disk in the background.
 * ClearUserInfo and isFirstIn work as a pair: clearing puts the first-run flag back to true, so
 * the next isFirstIn call returns true again.
 */
package com.jalrolia.management.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

    /**
     * Holds whichever preferences object was opened last; each method overwrites it before use, so
     * it carries nothing from one call to the next.
     */
    private static SharedPreferences sp;
    /**
     * Name of the single preferences file that every key in this class lives in, not just the
     * first-run flag.
     */
    private static final String SP_FIRST_OPEN = "user_info";


    /**
     * 判断是否第一次进应用
     *
     * @param context
     * @return boolean
     */

    public static boolean isFirstIn(Context context) {
        sp = context.getSharedPreferences(SP_FIRST_OPEN, context.MODE_PRIVATE);
        // A missing key reads as true, so on a fresh install the first call returns true and
        // stores false, and every later call returns false.
        boolean isFirstRun = sp.getBoolean("isFirstRun", true);
        SharedPreferences.Editor edit = sp.edit();
        if (!isFirstRun) {
            return false;
        } else {
            edit.putBoolean("isFirstRun", false);
            edit.apply();
            return true;
        }
    }

    /**
     * Same check as isFirstIn but it never writes, so calling it any number of times leaves the
     * first-run state unchanged.
     */
    public static boolean isFirstIn1(Context context) {
        sp = context.getSharedPreferences(SP_FIRST_OPEN, context.MODE_PRIVATE);
        boolean isFirstRun = sp.getBoolean("isFirstRun", true);
        SharedPreferences.Editor edit = sp.edit();
        if (!isFirstRun) {
            return false;
        } else {
            return true;
        }
    }

    public static String GetUsername(Context context) {
        sp = context.getSharedPreferences(SP_FIRST_OPEN, context.MODE_PRIVATE);
        // Empty string when nothing has been saved yet or after ClearUserInfo.
        String username = sp.getString("Username", "");
        return username;
    }

    public static String GetPassword(Context context) {
        sp = context.getSharedPreferences(SP_FIRST_OPEN, context.MODE_PRIVATE);
        // This key has to match the one written in SaveUserInfo and removed in ClearUserInfo.
        String password = sp.getString("Passwold", "");
        return password;
    }

    public static String GetUserId(Context context) {
        sp = context.getSharedPreferences(SP_FIRST_OPEN, context.MODE_PRIVATE);
        String userId = sp.getString("UserId", "");
        return userId;

    }

    /**
     * All three fields go through one editor and one apply, so they are stored together.
     */
    public static void SaveUserInfo(Context context, String username, String password, String userid) {
        sp = context.getSharedPreferences(SP_FIRST_OPEN, context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("Username", username);
        edit.putString("Passwold", password);
        edit.putString("UserId", userid);
        edit.apply();
    }

    public static void ClearUserInfo(Context context) {
        sp = context.getSharedPreferences(SP_FIRST_OPEN, context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.remove("Username");
        edit.remove("Passwold");
        edit.remove("UserId");
        edit.putBoolean("isFirstRun", true);
        edit.apply();
    }
    /**
     * 获取下载路径
     *
     * @param context
     * @return
     */
    public static String GetVersionDownloadUrl(Context context) {
        sp = context.getSharedPreferences(SP_FIRST_OPEN, context.MODE_PRIVATE);
        // Falls back to a fixed path on external storage when no path has been saved.
        String VersionDownload = sp.getString("VersionDownload", "/storage/emulated/0/channelWe.apk");
        return VersionDownload;
    }
    /**
     * 保存下载路径
     *
     * @param context
     * @param url
     */
    public static void SaveVersionDownloadUrl(Context context, String url) {
        sp = context.getSharedPreferences(SP_FIRST_OPEN, context.MODE_PRIVATE);
        sp.edit().putString("VersionDownload", url).apply();
    }

    public static String GetMessageState(Context context) {
        sp = context.getSharedPreferences(SP_FIRST_OPEN, context.MODE_PRIVATE);
        // Reads "0" until ChangeMessageState stores "1"; nothing in this class sets it back to
        // "0".
        String state = sp.getString("State", "0");
        return state;
    }

    public static void ChangeMessageState(Context context) {
        sp = context.getSharedPreferences(SP_FIRST_OPEN, context.MODE_PRIVATE);
        sp.edit().putString("State", "1").apply();
    }


    public static String GetAudioUrl(Context context) {
        sp = context.getSharedPreferences(SP_FIRST_OPEN, context.MODE_PRIVATE);
        // Returns "0" rather than an empty string when no URL has been saved.
        String aurl = sp.getString("Url", "0");
        return aurl;
    }

    public static void SaveAudioUrl(Context context, String url) {
        sp = context.getSharedPreferences(SP_FIRST_OPEN, context.MODE_PRIVATE);
        sp.edit().putString("Url", url).apply();
    }

    public static Boolean GetShowState(Context context){
        sp = context.getSharedPreferences(SP_FIRST_OPEN, context.MODE_PRIVATE);
        // A missing key reads as false.
        Boolean on = sp.getBoolean("on", false);
        return on;
    }
    public static void SaveShowState(Context context,Boolean on){
        sp = context.getSharedPreferences(SP_FIRST_OPEN, context.MODE_PRIVATE);
        // on must not be null, because it is unboxed to a primitive for putBoolean.
        sp.edit().putBoolean("on",on).apply();
    }

}
