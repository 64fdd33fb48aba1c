// Stand-in for the U8 SDK's listener of platform results.
package com.u8.sdk.platform;

import com.u8.sdk.ProductQueryResult;
import com.u8.sdk.U8Order;
import com.u8.sdk.verify.URealNameInfo;
import com.u8.sdk.verify.UToken;

import java.util.List;

public interface U8InitListener {
    void onInitResult(int result, String msg);

    void onLoginResult(int result, UToken token);

    void onLogout();

    void onPayResult(int result, String msg);

    void onDestroy();

    void onRealnameResult(URealNameInfo info);

    void onResult(int code, String msg);

    void onSinglePayResult(int code, U8Order order);

    void onProductQueryResult(List<ProductQueryResult> list);

    void onSwitchAccount(UToken token);
}
