/*
 * Compound view that inflates a layout with one EditText into itself. The android:inputType and
 * hint attributes configure that field, and getText returns its current contents.
 */
package com.oblero.myhouseholdorganaiser.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.databinding.ViewInputBinding;

// поле ввода: тип ввода и подсказка берутся из атрибутов разметки
public class InputView extends RelativeLayout {
    /**
     * Initialized right after super returns and before the constructor body, so the binding exists
     * when the attributes are applied.
     */
    private ViewInputBinding binding = ViewInputBinding.inflate(LayoutInflater.from(getContext()), this, true);

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputView);
        binding.edittextField.setInputType(a.getInt(R.styleable.InputView_android_inputType, InputType.TYPE_CLASS_TEXT));
        binding.edittextField.setHint(a.getString(R.styleable.InputView_hint));
        // The attribute array is released here and must not be read afterwards.
        a.recycle();
    }

    // введённый текст
    public String getText() {
        return binding.edittextField.getText().toString();
    }
}
