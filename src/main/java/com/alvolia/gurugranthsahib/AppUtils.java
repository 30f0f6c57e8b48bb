/*
 * Holds static helpers and label arrays for the app's dialogs and views. fontSizeOptions and
 * themeOptions list their labels in the same order as the cases in FontSizeListener and
 * LayoutChoiceListener, so a change to one needs the matching change in the other.
 * cachePackageName keeps the context and package name in static fields, configureNumberInput
 * prepares a numeric entry box, and applyViewStyle sets a background, text color and text size in
 * one call.
 */
package com.alvolia.gurugranthsahib;

import android.content.Context;
import android.content.res.Resources;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

public class AppUtils {

    public static String packageName;
    private static Context appContext;

    // UI option arrays
    public static final CharSequence[] fontSizeOptions = {" Huge ", " Large", " Medium", " Small ", " Tiny"};
    public static final CharSequence[] swipeModeOptions = {" Manual Swipe ", " Auto Swipe"};
    public static final CharSequence[] languageOptions = {" Gurmukhi ", " Hindi ", " English"};
    public static final CharSequence[] themeOptions = {" Sepia ", " White ", " Black", " Classic", " Silver"};
    public static final CharSequence[] layoutOptions = {"About Sri Guru Granth Sahib Ji", "Continue from Last Page", "Read Me ", "Reset Settings"};
    public static final String[] menuOptions = {"About Sri Guru Granth Sahib Ji", "About App", "Rate ", "Share", ""};

    /**
     * Also keeps the context in a static field; the returned package name is what
     * RateAppClickListener puts into the store link.
     */
    public static String cachePackageName(Context context) {
        appContext = context;
        packageName = appContext.getPackageName();
        return packageName;
    }

    /**
     * The phone input type brings up a numeric keypad. The filters then reject any insertion
     * holding a non-digit and cap the text at four characters, enough for numbers up to 9999.
     */
    public static void configureNumberInput(EditText input, int viewId) {
        input.setInputType(InputType.TYPE_CLASS_PHONE);
        InputFilter[] filters = new InputFilter[2];
        filters[0] = new DigitsInputFilter();
        filters[1] = new InputFilter.LengthFilter(4);
        input.setFilters(filters);
        input.setId(viewId);
    }

    /**
     * The color is looked up from a resource id through the given Resources, and the size is taken
     * in scaled pixels.
     */
    public static void applyViewStyle(ScrollView scrollView, int backgroundResId, TextView textView,
                                       int colorResId, float sizeSp, Resources resources) {
        scrollView.setBackgroundResource(backgroundResId);
        textView.setTextColor(resources.getColor(colorResId));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }
}
