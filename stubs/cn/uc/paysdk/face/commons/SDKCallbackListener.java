// Stand-in for UC's pay SDK: the answer of a request.
package cn.uc.paysdk.face.commons;

public interface SDKCallbackListener {
    void onSuccessful(int event, Response response);

    void onErrorResponse(SDKError error);
}
