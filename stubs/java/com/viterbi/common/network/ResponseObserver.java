// Stand-in for the maker's base library (not served): request result callback.
package com.viterbi.common.network;

import com.viterbi.common.exception.ApiException;
import com.viterbi.common.util.ToastUtil;

public abstract class ResponseObserver {
    public abstract void onSuccess(Object obj);

    public void onFailure(ApiException error) {
        ToastUtil.show(error.getMessage());
    }
}
