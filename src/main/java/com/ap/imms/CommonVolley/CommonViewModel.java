/*
 * Gives UI code an AndroidViewModel that uses the shared CommonRepository, and ServiceHit passes
 * its method name, JSON body and callback straight through to ApiCall.
 */
package com.ap.imms.CommonVolley;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class CommonViewModel extends AndroidViewModel {
    private CommonRepository repository;

    public CommonViewModel(Application application) {
        super(application);
        repository = CommonRepository.getInstance(application);
    }

    public void ServiceHit(String methodName, String jsonObject,CommonRepository.ResponseListener listener) {
        repository.ApiCall(methodName, jsonObject, listener);
    }
}
