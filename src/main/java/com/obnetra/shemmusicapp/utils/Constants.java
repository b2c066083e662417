package com.obnetra.shemmusicapp.utils;

/**
 * App-wide constant values.
 */
public class Constants {

    /**
     * Lower-case token of the devotional language SKUs. When UtilityClass.language_For_Ads
     * contains it, the devotional ad units are used.
     */
    public static final String TAG_Devotion = "devotion";
}
