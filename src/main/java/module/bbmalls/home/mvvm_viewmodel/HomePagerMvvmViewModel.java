/*
 * ViewModel holding one lazily created LiveData of IResponse, kept across configuration changes by
 * the ViewModel lifecycle.
 */
package module.bbmalls.home.mvvm_viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.framework.http.IResponse;

public class HomePagerMvvmViewModel extends ViewModel {
    private MutableLiveData<IResponse> articleList;

    public MutableLiveData<IResponse> getArticleList() {
        // Created on first access, so every caller observes the same instance.
        if (articleList == null) {
            articleList = new MutableLiveData<>();
        }
        return articleList;
    }
}
