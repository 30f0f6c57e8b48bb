/*
 * Input filter that drops an entire insertion if any inserted character is not a digit; returning
 * null keeps the insertion as typed.
 */
package com.alvolia.gurugranthsahib;

import android.text.InputFilter;
import android.text.Spanned;

final class DigitsInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            if (!Character.isDigit(source.charAt(i))) {
                return "";
            }
        }
        return null;
    }
}
