/*
 * Single-method callback that receives an ApiResult through onResult.
 */
package app.ui.callbacks;

import app.api.ApiResult;

public interface ResultCallback {
    void onResult(ApiResult apiResult);
}
