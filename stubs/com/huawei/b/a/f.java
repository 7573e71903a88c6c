// Stand-in for Huawei's task library (obfuscated name kept): a task. The stand-in services
// finish their work before they hand the task back, so each listener is called as it is added.
// a() is "successful", c() the result, d() the exception; a(listener) adds a listener.
package com.huawei.b.a;

public class f<TResult> {
    private final TResult result;
    private final Exception exception;

    private f(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> f<T> success(T result) {
        return new f<>(result, null);
    }

    public static <T> f<T> failure(Exception exception) {
        return new f<>(null, exception);
    }

    public boolean a() {
        return exception == null;
    }

    public TResult c() {
        return result;
    }

    public Exception d() {
        return exception;
    }

    public f<TResult> a(e<TResult> listener) {
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public f<TResult> a(d listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }

    public f<TResult> a(c<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
