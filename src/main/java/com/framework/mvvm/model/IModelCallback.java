/*
 * Callbacks for model results: Http adds cancel and error reports, while Data has success only.
 */
package com.framework.mvvm.model;

public interface IModelCallback {

    interface Http<T> {
        void onSuccess(T success);

        void onCancel();

        void onError(Object code, String message);
    }

    interface Data<T> {
        void onSuccess(T success);
    }
}
