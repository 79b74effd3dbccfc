/*
 * Shows a NumberPicker over a string array and reports the pick through subjectClickListener.
 * setPickerData must run before 确定 is tapped, since onClick indexes data by the picker value.
 * setClickListener must also run before then, since onClick calls the listener directly.
 */
package com.galritra.gjjz.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.galritra.gjjz.R;

/**
 * A picker over the given values: 确定 hands the picked value and its index to the listener and
 * closes, 取消 only closes.
 */
public class SubjectDialog extends Dialog implements View.OnClickListener {

    public interface subjectClickListener {
        void subjectClick(String data, int position);
    }

    private NumberPicker np_subject;
    private String[] data;
    private subjectClickListener clickListener;

    public SubjectDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_subject);
        np_subject = findViewById(R.id.np_subject);
        findViewById(R.id.tv_ok).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void setPickerData(String[] data) {
        this.data = data;
        // Displayed values are cleared before the range changes, so a new array of another length
        // never has to fit the old range.
        np_subject.setDisplayedValues(null);
        np_subject.setMinValue(0);
        np_subject.setMaxValue(data.length - 1);
        np_subject.setDisplayedValues(data);
    }

    public void setClickListener(subjectClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok) {
            // Values run from 0 to data.length − 1, so the value is the index; the third entry
            // gives 2.
            clickListener.subjectClick(data[np_subject.getValue()], np_subject.getValue());
        }
        dismiss();
    }
}
