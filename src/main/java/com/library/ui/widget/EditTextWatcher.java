/*
 * Bridges a TextWatcher to RxJava. Only afterTextChanged acts: it pushes the field's full current
 * text into the given PublishSubject, one string per edit.
 */
package com.library.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

import io.reactivex.subjects.PublishSubject;

/**
 * Emits the whole text of an edit field into the subject after each change.
 */
public class EditTextWatcher implements TextWatcher {

    private final PublishSubject<String> mPublishSubject;

    public EditTextWatcher(PublishSubject<String> publishSubject) {
        mPublishSubject = publishSubject;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // toString copies the Editable's content, so later edits leave the emitted value
        // unchanged.
        mPublishSubject.onNext(s.toString());
    }
}
