// Stand-in for common.framework.api.dependency.network.NetInterface (RDelivery's network dependency, supplied by the host app).
package common.framework.api.dependency.network;

import java.util.Map;

public interface NetInterface {
    void requestWithMethod(HttpMethod method, String url, Map<String, String> headers, Map<String, String> params,
                           Object body, ResultCallback callback);

    enum HttpMethod {
        GET, POST
    }

    interface ResultCallback {
        void onSuccess(Object result);

        void onFail(ErrorResult result);
    }

    class ErrorResult {
        private final String errorMessage;

        public ErrorResult(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }
}
