// Stand-in for Custom Toggle Button (me.rishabhkhanna.customtogglebutton), which is not served: an AppCompat toggle button.
package me.rishabhkhanna.customtogglebutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatToggleButton;

public class CustomToggleButton extends AppCompatToggleButton {
    public CustomToggleButton(Context context) {
        super(context);
    }

    public CustomToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The shown text follows a new on/off text at once instead of at the next state change.
    @Override
    public void setTextOn(CharSequence textOn) {
        super.setTextOn(textOn);
        setChecked(isChecked());
    }

    @Override
    public void setTextOff(CharSequence textOff) {
        super.setTextOff(textOff);
        setChecked(isChecked());
    }
}
