/*
 * A view that can supply its host Activity and its lifecycle owner.
 */
package com.framework.mvvm.view;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

public interface IMVVMView extends IView {

    Activity getActivity();

    LifecycleOwner getLifecycleOwner();
}
