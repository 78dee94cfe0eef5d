/*
 * Gives the text field focus, then asks the system input method service to open the soft keyboard
 * for it; nothing happens when that service is unavailable.
 */
package com.velratro.tmc.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {

    private KeyBoardUtils() {
    }

    /**
     * Focuses the field and opens the keyboard for it.
     */
    public static void openKeybord(EditText editText, Context context) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }
}
