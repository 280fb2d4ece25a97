/*
 * Fetches the product list with code "1041" and an empty body on a new thread, reads the reply
 * with Gson as Data, and passes its product list to the callback.
 */
package com.bl.aisphhcz.network;

import android.content.Context;

import com.bl.painting.R;
import com.bl.aisphhcz.manager.bean.ChargeInfo;
import com.bl.aisphhcz.network.bean.Data;
import com.google.gson.Gson;

import java.util.List;

public class ProductApi
{
    Context context;

    public ProductApi(Context context)
    {
        this.context = context;
    }

    public void fetchProducts(final ProductCallback callback)
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    HttpClient.sendRequest(context, "1041", "", new NetCallbacks.ResponseCallback() {
                        @Override
                        public void onFailed(String message) {
                            callback.onFailed(message);
                        }

                        @Override
                        public void onSuccess(String result)
                        {
                            // No status field is checked here; the whole reply is read as Data.
                            // The list is null when the product key is absent.
                            Data data = new Gson().fromJson(result, Data.class);
                            List<ChargeInfo> chargeInfoList = data.product;
                            callback.onProductsLoaded(chargeInfoList);
                        }
                    });
                }
                catch (Exception ex)
                {
                    // Exceptions thrown while sending are reported as the network_error string.
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

    public interface ProductCallback
    {
        void onProductsLoaded(List<ChargeInfo> products);
        void onFailed(String message);
    }
}
