/*
 * Holds the name of the shared-preferences file and the key strings stored in it, and
 * ResetPatternActivity opens the file named by SHARE_PREFERENCE in private mode.
 */
package com.lansarix.pro.apps.knock.screen.lock;

public class Constants {
    public static final String SHARE_PREFERENCE = "share";

    /**
     * Each key must stay distinct within the file, since two constants with the same string would
     * read and write one stored entry.
     */
    public static final String PREF_GALLERY_IMAGE = "gallery";
    public static final String PREF_GALLERY_SOURCE = "source";
    public static final String PREF_SET_Question = "question";
    public static final String PREF_Set_Password = "password";
    public static final String PREF_IMAGE_PATH = "path";
    public static final String PREF_ENABLE_Vibration = "vibr";
    public static final String PREF_SET_Points = "false";
    public static final String PREF_STORE_First = "first";
    public static final String PREF_STORE_Enable = "enable";
    public static final String PREF_STORE_DONTSHOW = "dontshow";
    public static final String PREF_BATTERY = "battery";
    public static final String PREF_STORE_EDITSHOWPASS = "show";
    public static final String PREF_Enable_Visibility = "visible";

}
