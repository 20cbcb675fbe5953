/*
 * Compound view that inflates a layout with one inner button into itself and labels it from the
 * text attribute; taps on that button surface as clicks of this view.
 */
package com.oblero.myhouseholdorganaiser.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.databinding.ViewButtonBinding;

// кнопка с текстом из атрибута text
public class MyButton extends RelativeLayout {
    /**
     * Runs after super returns, so getContext is already set when the layout inflates.
     */
    private ViewButtonBinding binding = ViewButtonBinding.inflate(LayoutInflater.from(getContext()), this, true);

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyButton);
        binding.button.setText(a.getString(R.styleable.MyButton_text));
        a.recycle();
        // нажатие на внутреннюю кнопку передаём слушателю этого view
        binding.button.setOnClickListener(v -> performClick());
    }
}
